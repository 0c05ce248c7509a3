/*
 * Binds the custom_popup layout: a LinearLayout root holding the llqueren LinearLayout and two
 * ButtonView widgets, startBtn10 and startBtn11. inflate creates the view tree and calls bind.
 * bind fetches those three views by id in that order and returns the populated binding, or throws
 * a NullPointerException whose message names the first missing id.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;
import com.xuexiang.xui.widget.button.ButtonView;

public final class CustomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llqueren;

  @NonNull
  public final ButtonView startBtn10;

  @NonNull
  public final ButtonView startBtn11;

  private CustomPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llqueren,
      @NonNull ButtonView startBtn10, @NonNull ButtonView startBtn11) {
    this.rootView = rootView;
    this.llqueren = llqueren;
    this.startBtn10 = startBtn10;
    this.startBtn11 = startBtn11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, which is a different view from the nested llqueren layout.
    return rootView;
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent is honoured by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds the id whose
    // lookup failed.
    missingId: {
      id = R.id.llqueren;
      LinearLayout llqueren = ViewBindings.findChildViewById(rootView, id);
      if (llqueren == null) {
        break missingId;
      }

      id = R.id.startBtn10;
      ButtonView startBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (startBtn10 == null) {
        break missingId;
      }

      id = R.id.startBtn11;
      ButtonView startBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (startBtn11 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomPopupBinding((LinearLayout) rootView, llqueren, startBtn10, startBtn11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
