/*
 * Binds the activity_verification_code layout: a LinearLayout root with two ImageViews, a header
 * TextView and a Button. inflate reads the layout, optionally adds it to the parent, and passes
 * the root to bind. bind resolves the four views and throws a single exception naming the first id
 * it cannot find.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView headerTitleTv;

  @NonNull
  public final ImageView ivleft;

  @NonNull
  public final Button login;

  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView head,
      @NonNull TextView headerTitleTv, @NonNull ImageView ivleft, @NonNull Button login) {
    this.rootView = rootView;
    this.head = head;
    this.headerTitleTv = headerTitleTv;
    this.ivleft = ivleft;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, and the parent only lends
    // layout params. The root is attached afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search stops at the first absent view, and id is set before each search so the failure
    // message names that view. Example: if head and headerTitleTv exist but ivleft does not, the
    // message names R.id.ivleft and login is never looked up.
    missingId: {
      // The ids for head and login come from com.obvarix.fourpingac.R, the other two from
      // com.obvarix.fourping.R. The inflated layout must contain views with exactly these id
      // values.
      id = com.obvarix.fourpingac.R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headerTitleTv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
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

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView, head, headerTitleTv,
          ivleft, login);
    }
    // getResourceName resolves the id against rootView's resources to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
