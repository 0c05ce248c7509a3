/*
 * Binds the activity_web_socket3 layout: a LinearLayout root with two TextViews, tv1 and tv2.
 * inflate builds the view tree and delegates to bind. bind resolves both children by id and
 * returns a binding, or throws a NullPointerException naming the absent id.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

public final class ActivityWebSocket3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActivityWebSocket3Binding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSocket3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSocket3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; a true flag with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_web_socket3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSocket3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // If tv1 is found but tv2 is not, id still holds R.id.tv2 when the block is left, so the
    // message names tv2.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw.
      return new ActivityWebSocket3Binding((LinearLayout) rootView, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
