/*
 * Binds the customttranms_popup layout, a LinearLayout root with two ButtonView widgets,
 * startBtn10 and startBtn11. It follows the same path as the other view bindings: inflate produces
 * the view tree, and bind resolves the two buttons by id. bind then either builds the object or
 * throws, naming the missing id. The ids match those in custom_popup, but lookups are scoped to
 * this root, so the two layouts do not clash.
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

public final class CustomttranmsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView startBtn10;

  @NonNull
  public final ButtonView startBtn11;

  private CustomttranmsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView startBtn10, @NonNull ButtonView startBtn11) {
    this.rootView = rootView;
    this.startBtn10 = startBtn10;
    this.startBtn11 = startBtn11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static CustomttranmsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomttranmsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.customttranms_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomttranmsPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // If startBtn10 is absent, the lookup for startBtn11 is never made, and the message names
    // startBtn10.
    missingId: {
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

      // The cast fails with ClassCastException when the layout root is not a LinearLayout.
      return new CustomttranmsPopupBinding((LinearLayout) rootView, startBtn10, startBtn11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
