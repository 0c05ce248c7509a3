/*
 * Binds the tree of R.layout.activity_setting_pwd, rooted at a LinearLayout, to the same six
 * fields and types as the retrieve-password binding: a password field, three image views, a title
 * text and a button. inflate builds the tree and hands it to bind, which looks up every ID before
 * constructing the binding, so no field is ever null. As in that binding, four IDs come from
 * com.obvarix.fourpingac.R and two from this package's R.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

public final class ActivitySettingPwdBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountLoginPsw;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView headerTitleTv;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final ImageView ivleft;

  @NonNull
  public final Button login;

  /**
   * Called only from bind, which has already checked all six views.
   */
  private ActivitySettingPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountLoginPsw, @NonNull ImageView head, @NonNull TextView headerTitleTv,
      @NonNull ImageView ivShowPassword, @NonNull ImageView ivleft, @NonNull Button login) {
    this.rootView = rootView;
    this.accountLoginPsw = accountLoginPsw;
    this.head = head;
    this.headerTitleTv = headerTitleTv;
    this.ivShowPassword = ivShowPassword;
    this.ivleft = ivleft;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens on the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from com.obvarix.fourpingac.R. If it differs from the ID used in
      // activity_setting_pwd, the lookup returns null and bind throws.
      id = com.obvarix.fourpingac.R.id.account_login_psw;
      EditText accountLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginPsw == null) {
        break missingId;
      }

      id = com.obvarix.fourpingac.R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // Unlike the IDs around it, this one and ivleft come from this package's R.
      id = R.id.headerTitleTv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      id = com.obvarix.fourpingac.R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.ivleft;
      ImageView ivleft = ViewBindings.findChildViewById(rootView, id);
      if (ivleft == null) {
        break missingId;
      }

      id = com.obvarix.fourpingac.R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // Reached once all six views are found. The root cast throws ClassCastException when the
      // tree is not rooted at a LinearLayout.
      return new ActivitySettingPwdBinding((LinearLayout) rootView, accountLoginPsw, head,
          headerTitleTv, ivShowPassword, ivleft, login);
    }
    // Example: if the tree lacks ivleft, id holds R.id.ivleft, and the exception names that view,
    // not any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
