/*
 * Binds the login layout's nine id-carrying views to typed fields once, at construction, and then
 * tracks a single dirty bit. The public constructor has mapBindings walk the inflated tree into a
 * ten-slot array, with slot 0 for the root and slots 1 to 9 taken from sViewsWithIds. The private
 * constructor hands those slots to the superclass. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: a rebind request sets the bit and
 * execution clears it.
 */
package com.obvarix.fourping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvarix.fourping.R;

/**
 * Concrete binding for R.layout.activity_xiang_yang_login, made by DataBinderMapperImpl when the
 * root carries the tag "layout/activity_xiang_yang_login_0". The layout has no expressions, so
 * there is nothing to execute.
 */
public class ActivityXiangYangLoginBindingImpl extends ActivityXiangYangLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to index in the array mapBindings fills; index 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lllayout1, 1);
    sViewsWithIds.put(R.id.lllayout2, 2);
    sViewsWithIds.put(R.id.login_account_ed, 3);
    sViewsWithIds.put(R.id.login_account_ed1, 4);
    sViewsWithIds.put(R.id.select_loginaccount_rl, 5);
    sViewsWithIds.put(R.id.select_loginaccount_rl1, 6);
    sViewsWithIds.put(R.id.tvhuanying, 7);
    sViewsWithIds.put(R.id.tvpingtai, 8);
    sViewsWithIds.put(R.id.tvsubmit, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts as all ones, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1;

  public ActivityXiangYangLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityXiangYangLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 declares that there are no observable fields to watch.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1], (LinearLayout) bindings[2],
        (EditText) bindings[3], (EditText) bindings[4],
        (RelativeLayout) bindings[5], (RelativeLayout) bindings[6],
        (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag on the root now that mapBindings has already read it.
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so the binding can be looked up again from
    // that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag, because there are no variables that would need further bits.
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
