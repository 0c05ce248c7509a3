/*
 * Declares the data-binding type for the activity_xiang_yang_login layout, exposing its two
 * LinearLayouts, two EditTexts, two RelativeLayouts and three TextViews as final fields. Unlike
 * the plain view bindings beside it, it extends ViewDataBinding and is abstract. Instances come
 * from ViewDataBinding.inflateInternal or from ViewDataBinding's bind, which resolve the binding
 * for this layout id. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvarix.fourping.R;

public abstract class ActivityXiangYangLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lllayout1;

  @NonNull
  public final LinearLayout lllayout2;

  @NonNull
  public final EditText loginAccountEd;

  @NonNull
  public final EditText loginAccountEd1;

  @NonNull
  public final RelativeLayout selectLoginaccountRl;

  @NonNull
  public final RelativeLayout selectLoginaccountRl1;

  @NonNull
  public final TextView tvhuanying;

  @NonNull
  public final TextView tvpingtai;

  @NonNull
  public final TextView tvsubmit;

  /**
   * Receives views that the caller has already resolved; _bindingComponent, _root and
   * _localFieldCount are passed unchanged to the ViewDataBinding constructor before the fields are
   * stored.
   */
  protected ActivityXiangYangLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lllayout1, LinearLayout lllayout2, EditText loginAccountEd,
      EditText loginAccountEd1, RelativeLayout selectLoginaccountRl,
      RelativeLayout selectLoginaccountRl1, TextView tvhuanying, TextView tvpingtai,
      TextView tvsubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lllayout1 = lllayout1;
    this.lllayout2 = lllayout2;
    this.loginAccountEd = loginAccountEd;
    this.loginAccountEd1 = loginAccountEd1;
    this.selectLoginaccountRl = selectLoginaccountRl;
    this.selectLoginaccountRl1 = selectLoginaccountRl1;
    this.tvhuanying = tvhuanying;
    this.tvpingtai = tvpingtai;
    this.tvsubmit = tvsubmit;
  }

  @NonNull
  public static ActivityXiangYangLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangYangLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with the given root and attach flag; the explicit type argument sets
    // the return type, so no cast is written here.
    return ViewDataBinding.<ActivityXiangYangLoginBinding>inflateInternal(inflater, R.layout.activity_xiang_yang_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXiangYangLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangYangLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityXiangYangLoginBinding>inflateInternal(inflater, R.layout.activity_xiang_yang_login, null, false, component);
  }

  public static ActivityXiangYangLoginBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangYangLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns a general ViewDataBinding for the layout id, so the result is
    // cast; a view that was not inflated from activity_xiang_yang_login would not yield this type.
    return (ActivityXiangYangLoginBinding)bind(component, view, R.layout.activity_xiang_yang_login);
  }
}
