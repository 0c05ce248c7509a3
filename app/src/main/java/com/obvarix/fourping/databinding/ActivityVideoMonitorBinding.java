/*
 * Binds the activity_video_monitor layout: a RelativeLayout root holding an EditText, a MapView, a
 * TitleBar and an ImageView. inflate reads the layout and passes its root to bind. bind finds the
 * four views by id and returns the binding only when every one exists; otherwise it throws, naming
 * the first id not found.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.obvarix.fourping.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityVideoMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * The binding only keeps the MapView reference; nothing here calls its lifecycle methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TitleBar titlebar1;

  @NonNull
  public final ImageView tvMaterialLibrary;

  private ActivityVideoMonitorBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull MapView mapView, @NonNull TitleBar titlebar1, @NonNull ImageView tvMaterialLibrary) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.mapView = mapView;
    this.titlebar1 = titlebar1;
    this.tvMaterialLibrary = tvMaterialLibrary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, and parent supplies layout params.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_video_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the first absent view. Example: if
    // etContent and mapView exist but titlebar1 does not, id is R.id.titlebar1 and
    // tvMaterialLibrary is never searched.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.titlebar1;
      TitleBar titlebar1 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar1 == null) {
        break missingId;
      }

      id = R.id.tvMaterialLibrary;
      ImageView tvMaterialLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialLibrary == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityVideoMonitorBinding((RelativeLayout) rootView, etContent, mapView,
          titlebar1, tvMaterialLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
