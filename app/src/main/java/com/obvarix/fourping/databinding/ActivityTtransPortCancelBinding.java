/*
 * Wraps the activity_ttrans_port_cancel layout, whose root is a ConstraintLayout and which exposes
 * no other views. Both inflate overloads end in bind, which only checks the view for null and
 * casts it.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvarix.fourping.R;

public final class ActivityTtransPortCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTtransPortCancelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtransPortCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtransPortCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and parent only supplies
    // layout params. The root is added afterward, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ttrans_port_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtransPortCancelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any other type throws ClassCastException here.
    return new ActivityTtransPortCancelBinding((ConstraintLayout) rootView);
  }
}
