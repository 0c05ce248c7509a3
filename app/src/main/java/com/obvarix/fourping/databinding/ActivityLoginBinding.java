/*
 * Declares the login layout's views and its one variable, plus the factory methods that create a
 * binding for them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_login, and each bind ends in the base bind call. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setVm and
 * all update logic.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvarix.fourping.LoginViewModel;
import com.obvarix.fourping.R;

/**
 * Data binding for R.layout.activity_login. The variable vm fills the user name and password (both
 * ways), the remember-password mark and the version line.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountLoginName;

  @NonNull
  public final EditText accountLoginPsw;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView losePassword;

  @NonNull
  public final ImageView rememberPwd;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass watches; the views arrive already found
   * by its mapBindings pass.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountLoginName, EditText accountLoginPsw, ImageView head,
      ImageView ivShowPassword, Button login, TextView losePassword, ImageView rememberPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLoginName = accountLoginName;
    this.accountLoginPsw = accountLoginPsw;
    this.head = head;
    this.ivShowPassword = ivShowPassword;
    this.login = login;
    this.losePassword = losePassword;
    this.rememberPwd = rememberPwd;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the binding's root stays detached until the caller attaches it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login; the cast assumes the base call
    // returns a binding for that layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
