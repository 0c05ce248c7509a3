/*
 * Binds the activity_web_socket2 layout, a RelativeLayout holding a MapView and two Buttons, into
 * one object with final fields. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up the three children in the order clear_ployline, mapview, open_ployline and
 * throws on the first one that is absent.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.obvarix.fourping.R;

public final class ActivityWebSocket2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearPloyline;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final Button openPloyline;

  private ActivityWebSocket2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button clearPloyline, @NonNull MapView mapview, @NonNull Button openPloyline) {
    this.rootView = rootView;
    this.clearPloyline = clearPloyline;
    this.mapview = mapview;
    this.openPloyline = openPloyline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityWebSocket2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSocket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_socket2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSocket2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // Lookups run in a fixed order, so if both buttons were missing, only clear_ployline would be
    // reported.
    missingId: {
      id = R.id.clear_ployline;
      Button clearPloyline = ViewBindings.findChildViewById(rootView, id);
      if (clearPloyline == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.open_ployline;
      Button openPloyline = ViewBindings.findChildViewById(rootView, id);
      if (openPloyline == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a RelativeLayout, or
      // the cast fails.
      return new ActivityWebSocket2Binding((RelativeLayout) rootView, clearPloyline, mapview,
          openPloyline);
    }
    // Converts the failing numeric id back to its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
