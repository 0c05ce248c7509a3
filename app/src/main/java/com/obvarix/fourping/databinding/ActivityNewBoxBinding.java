/*
 * Gives typed access to the activity_new_box layout through the data binding library, exposing its
 * LinearLayout "web" as a field. Each inflate or bind overload without a component gets
 * DataBindingUtil.getDefaultComponent() and passes it to the deprecated overload that takes one,
 * which asks ViewDataBinding to inflate or bind R.layout.activity_new_box. The class is abstract,
 * so the instance returned is always a concrete subclass built by the library.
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

public abstract class ActivityNewBoxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout web;

  /**
   * Protected, so only a subclass can build an instance; the binding component, root and local
   * field count go straight to ViewDataBinding.
   */
  protected ActivityNewBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  @NonNull
  public static ActivityNewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewBoxBinding>inflateInternal(inflater, R.layout.activity_new_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload it reaches passes a null root and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewBoxBinding>inflateInternal(inflater, R.layout.activity_new_box, null, false, component);
  }

  public static ActivityNewBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_new_box layout, since the binding found
    // for that layout id is cast to this type.
    return (ActivityNewBoxBinding)bind(component, view, R.layout.activity_new_box);
  }
}
