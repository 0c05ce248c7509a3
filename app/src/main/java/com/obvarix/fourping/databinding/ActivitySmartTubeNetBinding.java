/*
 * Wraps the activity_smart_tube_net layout in a data-binding object whose only exposed view is the
 * web container. The two non-deprecated inflate overloads fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which take the component explicitly and pass
 * the layout id to ViewDataBinding. bind takes the same route for a view that is already inflated.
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
 * Abstract: inflateInternal and bind return a concrete subclass that the data-binding library
 * picks for this layout id.
 */
public abstract class ActivitySmartTubeNetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout web;

  protected ActivitySmartTubeNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout web) {
    // _localFieldCount tells the base class how many observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  @NonNull
  public static ActivitySmartTubeNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartTubeNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, but the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_smart_tube_net, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartTubeNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartTubeNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_smart_tube_net, null, false, component);
  }

  public static ActivitySmartTubeNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartTubeNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivitySmartTubeNetBinding)bind(component, view, R.layout.activity_smart_tube_net);
  }
}
