/*
 * Binds the activity_change_clarity layout, whose root is a LinearLayout holding one required
 * NiceVideoPlayer, to typed fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks the player up once and stores it, so later code reads the field instead of
 * searching the tree again.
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
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ActivityChangeClarityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceVideoPlayer niceVideoPlayer;

  private ActivityChangeClarityBinding(@NonNull LinearLayout rootView,
      @NonNull NiceVideoPlayer niceVideoPlayer) {
    this.rootView = rootView;
    this.niceVideoPlayer = niceVideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeClarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater still uses parent for layout params but returns the
    // layout's own root, which bind needs; attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.activity_change_clarity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeClarityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      NiceVideoPlayer niceVideoPlayer = ViewBindings.findChildViewById(rootView, R.id.nice_video_player);
      // If the player is absent, the labeled block is left, the constructor is skipped and the id
      // is reported below.
      if (niceVideoPlayer == null) {
        id = R.id.nice_video_player;
        break missingId;
      }
      return new ActivityChangeClarityBinding((LinearLayout) rootView, niceVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
