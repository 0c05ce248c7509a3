/*
 * Wraps the activity_key_flood_control layout, rooted at a ConstraintLayout with no bound
 * children, so the only thing the binding offers is that root.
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

public final class ActivityKeyFloodControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityKeyFloodControlBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyFloodControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyFloodControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_key_flood_control, parent, false);
    // A true attachToParent with a null parent fails at addView, so pass a parent whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyFloodControlBinding bind(@NonNull View rootView) {
    // With no children to resolve, bind only rejects null and casts; a root of any other type
    // fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityKeyFloodControlBinding((ConstraintLayout) rootView);
  }
}
