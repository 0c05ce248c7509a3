/*
 * Exposes activity_new_box1's web container and the ways to create a binding for that layout. All
 * inflate variants reach ViewDataBinding.inflateInternal with R.layout.activity_new_box1. The two
 * variants without a component argument substitute DataBindingUtil.getDefaultComponent(), and bind
 * does the same before the base bind call.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvarix.fourping.R;

/**
 * Data binding for R.layout.activity_new_box1: web is the container the page's web view is put
 * into.
 */
public abstract class ActivityNewBox1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout web;

  /**
   * The concrete subclass passes 0 here because the layout has nothing to observe.
   */
  protected ActivityNewBox1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  @NonNull
  public static ActivityNewBox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewBox1Binding>inflateInternal(inflater, R.layout.activity_new_box1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBox1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root stays detached until the caller attaches it, for example
    // through setContentView.
    return ViewDataBinding.<ActivityNewBox1Binding>inflateInternal(inflater, R.layout.activity_new_box1, null, false, component);
  }

  public static ActivityNewBox1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewBox1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_new_box1.
    return (ActivityNewBox1Binding)bind(component, view, R.layout.activity_new_box1);
  }
}
