/*
 * Binds the activity_web_socket layout, whose LinearLayout root holds an EditText and two
 * TextViews named send and show_message. Callers get an instance through an inflate overload, or
 * by passing an already inflated root to bind. bind checks the three children in order and
 * constructs the object only when all exist; otherwise it throws with the name of the first
 * missing id.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

public final class ActivityWebSocketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView showMessage;

  private ActivityWebSocketBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView send, @NonNull TextView showMessage) {
    this.rootView = rootView;
    this.editText = editText;
    this.send = send;
    this.showMessage = showMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityWebSocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_web_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSocketBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.show_message;
      TextView showMessage = ViewBindings.findChildViewById(rootView, id);
      if (showMessage == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root is cast to LinearLayout, which fails for
      // any other root type.
      return new ActivityWebSocketBinding((LinearLayout) rootView, editText, send, showMessage);
    }
    // For example, a layout without show_message yields the message Missing required view with ID:
    // com.obvarix.fourping:id/show_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
