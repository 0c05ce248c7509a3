/*
 * Keeps the login form and its LoginViewModel in step in both directions. setVm, invalidateAll and
 * onFieldChange set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one step and refreshes only the affected
 * views. Typed text flows back through two inverse listeners, which the full rebind attaches as
 * text watchers.
 */
package com.obvarix.fourping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvarix.fourping.BR;
import com.obvarix.fourping.LoginViewModel;
import com.obvarix.fourping.R;

/**
 * Concrete binding for R.layout.activity_login. The bound views carry the tags binding_1 (user
 * name), binding_2 (password), binding_3 (remember-password mark) and binding_4 (version).
 * Local fields 0 to 3 are vm's username, password, rememberPwdImg and version; each has the dirty
 * bit 1 << field, vm itself has 0x10 and a full rebind 0x20.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head, 5);
    sViewsWithIds.put(R.id.ivShowPassword, 6);
    sViewsWithIds.put(R.id.losePassword, 7);
    sViewsWithIds.put(R.id.login, 8);
  }

  private static final long DIRTY_USERNAME = 0x1L;
  private static final long DIRTY_PASSWORD = 0x2L;
  private static final long DIRTY_REMEMBER = 0x4L;
  private static final long DIRTY_VERSION = 0x8L;
  private static final long DIRTY_VM = 0x10L;
  private static final long DIRTY_ALL = 0x20L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView4;

  /**
   * All bits are set until the constructor's invalidateAll narrows this to DIRTY_ALL.
   */
  private long mDirtyFlags = -1;

  /**
   * Writes the user name typed into the field back into vm.username.
   */
  private final InverseBindingListener accountLoginNameandroidTextAttrChanged =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          // mVm is read on every keystroke, so the listener follows whatever model setVm installed
          // last.
          LoginViewModel vm = mVm;
          if (vm != null && vm.getUsername() != null) {
            // Setting the field notifies its observers, which marks local field 0 dirty through
            // onFieldChange and schedules a rebind that writes the same text back.
            vm.getUsername().set(TextViewBindingAdapter.getTextString(accountLoginName));
          }
        }
      };

  /**
   * Writes the password typed into the field back into vm.password.
   */
  private final InverseBindingListener accountLoginPswandroidTextAttrChanged =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          LoginViewModel vm = mVm;
          if (vm != null && vm.getPassword() != null) {
            vm.getPassword().set(TextViewBindingAdapter.getTextString(accountLoginPsw));
          }
        }
      };

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the slot count: the root, four tagged views and four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4,
        (EditText) bindings[1], (EditText) bindings[2],
        (ImageView) bindings[5], (ImageView) bindings[6],
        (Button) bindings[8], (TextView) bindings[7], (ImageView) bindings[3]);
    // The binding_N tags only served mapBindings to find these views, so they are cleared.
    this.accountLoginName.setTag(null);
    this.accountLoginPsw.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.rememberPwd.setTag(null);
    setRootTag(root);
    // The first pass must run every branch of executeBindings, including the watcher setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = DIRTY_ALL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      // A value of another type fails the cast. Returning false for other ids tells the caller the
      // variable is not in this layout.
      setVm((LoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable LoginViewModel vm) {
    this.mVm = vm;
    synchronized (this) {
      // DIRTY_VM makes the next pass re-read and re-register all four fields against the new
      // model.
      mDirtyFlags |= DIRTY_VM;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The observable fields report a new value with BR._all.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      // The bit index is the local field id. For example, rememberPwdImg is field 2, so 1L << 2 =
      // 0x4 = DIRTY_REMEMBER. Returning true asks the base class to rebind.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the bits in one locked step means a change arriving mid-pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel vm = mVm;
    long rebindVm = DIRTY_VM | DIRTY_ALL;

    if ((dirtyFlags & (DIRTY_USERNAME | rebindVm)) != 0) {
      ObservableField<String> username = vm != null ? vm.getUsername() : null;
      // Moves the listener for local field 0 onto the current observable, or drops it when there
      // is none, so a replaced model's field no longer dirties this binding.
      updateRegistration(0, username);
      TextViewBindingAdapter.setText(accountLoginName, username != null ? username.get() : null);
    }
    if ((dirtyFlags & (DIRTY_PASSWORD | rebindVm)) != 0) {
      ObservableField<String> password = vm != null ? vm.getPassword() : null;
      updateRegistration(1, password);
      TextViewBindingAdapter.setText(accountLoginPsw, password != null ? password.get() : null);
    }
    if ((dirtyFlags & (DIRTY_REMEMBER | rebindVm)) != 0) {
      ObservableBoolean remember = vm != null ? vm.getRememberPwdImg() : null;
      updateRegistration(2, remember);
      // A missing model or field leaves the mark unselected. With dirtyFlags 0x4, only this branch
      // runs.
      rememberPwd.setSelected(remember != null && remember.get());
    }
    if ((dirtyFlags & (DIRTY_VERSION | rebindVm)) != 0) {
      ObservableField<String> version = vm != null ? vm.getVersion() : null;
      updateRegistration(3, version);
      TextViewBindingAdapter.setText(mboundView4, version != null ? version.get() : null);
    }
    // Watchers are attached once, on a full rebind; a new model needs none, since the listeners
    // read mVm on each change.
    if ((dirtyFlags & DIRTY_ALL) != 0) {
      TextViewBindingAdapter.setTextWatcher(accountLoginName, null, null, null,
          accountLoginNameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(accountLoginPsw, null, null, null,
          accountLoginPswandroidTextAttrChanged);
    }
  }
}
