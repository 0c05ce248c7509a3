/*
 * Builds a binding with no variables and no observables. mapBindings collects two views into an
 * array, and the private constructor takes the web container from slot 1 and the root from slot 0,
 * then marks the binding dirty. Because nothing is bound, setVariable and onFieldChange always
 * decline, and a pass only resets the dirty bit.
 */
package com.obvarix.fourping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvarix.fourping.R;

/**
 * Concrete binding for R.layout.activity_main, made by DataBinderMapperImpl when the root carries
 * the tag "layout/activity_main_0". The layout has no expressions, so there is nothing to execute.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to index in the array mapBindings fills; index 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 means dirty until the constructor's invalidateAll sets the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root plus web.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's binding tag only served mapBindings, so it is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // false tells callers that no variable id belongs to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the bit makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
