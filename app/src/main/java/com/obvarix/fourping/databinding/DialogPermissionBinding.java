/*
 * Binds the dialog_permission layout: a ConstraintLayout root with title and contentText
 * TextViews, leftButton and rightButton TextViews, and two plain Views, divider and divider2.
 * inflate creates the view tree and passes it to bind. bind resolves the six children in a fixed
 * order and builds the binding only when all six are found; otherwise it throws with the resource
 * name of the first missing one.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as View rather than a widget class, so a view of any type under this id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView title;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView leftButton, @NonNull TextView rightButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.divider = divider;
    this.divider2 = divider2;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // The checked order is contentText, divider, divider2, leftButton, rightButton, title; with
    // both buttons missing, id stops at R.id.leftButton, so only that name is reported.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.leftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw.
      return new DialogPermissionBinding((ConstraintLayout) rootView, contentText, divider,
          divider2, leftButton, rightButton, title);
    }
    // getResourceName maps the id to a package:type/entry name, for example
    // com.obvarix.fourping:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
