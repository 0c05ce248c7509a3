/*
 * Binds the notification_layout tree, whose root must be a LinearLayout, to typed fields. These
 * cover its text views, two LinearLayout containers and the logoIV image. inflate builds the tree
 * and passes it to bind, which looks up eight children by id in a fixed order and throws at the
 * first one missing. No field aliases the root, so the whole tree is reached only through getRoot.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

public final class NotificationLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout so callers can attach or show the whole
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disNotificationTv;

  @NonNull
  public final TextView disTv;

  @NonNull
  public final LinearLayout distanceLy;

  @NonNull
  public final TextView isgoingTv;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final LinearLayout timeLy;

  @NonNull
  public final TextView timeNotificationTv;

  @NonNull
  public final TextView timeTv;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disNotificationTv, @NonNull TextView disTv,
      @NonNull LinearLayout distanceLy, @NonNull TextView isgoingTv, @NonNull ImageView logoIV,
      @NonNull LinearLayout timeLy, @NonNull TextView timeNotificationTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.disNotificationTv = disNotificationTv;
    this.disTv = disTv;
    this.distanceLy = distanceLy;
    this.isgoingTv = isgoingTv;
    this.logoIV = logoIV;
    this.timeLy = timeLy;
    this.timeNotificationTv = timeNotificationTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent adds the root explicitly
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id telling
    // which view was absent.
    missingId: {
      id = R.id.disNotificationTv;
      TextView disNotificationTv = ViewBindings.findChildViewById(rootView, id);
      if (disNotificationTv == null) {
        break missingId;
      }

      id = R.id.disTv;
      TextView disTv = ViewBindings.findChildViewById(rootView, id);
      if (disTv == null) {
        break missingId;
      }

      id = R.id.distanceLy;
      // The lookup is generic, so the declared type decides the cast. A view with this id but of
      // another class fails with ClassCastException rather than the missing-view message.
      LinearLayout distanceLy = ViewBindings.findChildViewById(rootView, id);
      if (distanceLy == null) {
        break missingId;
      }

      id = R.id.isgoingTv;
      TextView isgoingTv = ViewBindings.findChildViewById(rootView, id);
      if (isgoingTv == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.timeLy;
      LinearLayout timeLy = ViewBindings.findChildViewById(rootView, id);
      if (timeLy == null) {
        break missingId;
      }

      id = R.id.timeNotificationTv;
      TextView timeNotificationTv = ViewBindings.findChildViewById(rootView, id);
      if (timeNotificationTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a LinearLayout
      // therefore fails at this point even when all children exist.
      return new NotificationLayoutBinding((LinearLayout) rootView, disNotificationTv, disTv,
          distanceLy, isgoingTv, logoIV, timeLy, timeNotificationTv, timeTv);
    }
    // For example, if disTv is absent, id is still R.id.disTv and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
