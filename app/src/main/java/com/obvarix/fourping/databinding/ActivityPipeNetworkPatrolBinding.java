/*
 * Binds the views of the activity_pipe_network_patrol layout to final fields: a RelativeLayout
 * root holding a MapView, a TitleBar, a TextView, four LinearLayouts and five ButtonViews. inflate
 * builds the view tree and then calls bind. bind looks up each required child by id in a fixed
 * order and returns a fully filled instance, or throws an exception naming the first id it could
 * not find. The constructor is private, so every instance comes from bind and none of its fields
 * is null.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.obvarix.fourping.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;

public final class ActivityPipeNetworkPatrolBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot(), which returns this same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llstartBtn1;

  @NonNull
  public final LinearLayout llstartBtn2;

  @NonNull
  public final LinearLayout llstartBtn3;

  @NonNull
  public final LinearLayout llstartBtn4;

  /**
   * Holds only the reference; nothing here forwards lifecycle calls to the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ButtonView startBtn;

  @NonNull
  public final ButtonView startBtn1;

  @NonNull
  public final ButtonView startBtn2;

  @NonNull
  public final ButtonView startBtn7;

  @NonNull
  public final TitleBar titlebar1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ButtonView xunchacancel;

  private ActivityPipeNetworkPatrolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llstartBtn1, @NonNull LinearLayout llstartBtn2,
      @NonNull LinearLayout llstartBtn3, @NonNull LinearLayout llstartBtn4,
      @NonNull MapView mapView, @NonNull ButtonView startBtn, @NonNull ButtonView startBtn1,
      @NonNull ButtonView startBtn2, @NonNull ButtonView startBtn7, @NonNull TitleBar titlebar1,
      @NonNull TextView tv1, @NonNull ButtonView xunchacancel) {
    this.rootView = rootView;
    this.llstartBtn1 = llstartBtn1;
    this.llstartBtn2 = llstartBtn2;
    this.llstartBtn3 = llstartBtn3;
    this.llstartBtn4 = llstartBtn4;
    this.mapView = mapView;
    this.startBtn = startBtn;
    this.startBtn1 = startBtn1;
    this.startBtn2 = startBtn2;
    this.startBtn7 = startBtn7;
    this.titlebar1 = titlebar1;
    this.tv1 = tv1;
    this.xunchacancel = xunchacancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPipeNetworkPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPipeNetworkPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent; bind
    // needs that root. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pipe_network_patrol, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true. The view is attached only
      // after inflation and before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPipeNetworkPatrolBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in field order. For example, if both mapView and tv1 are absent, the exception
    // names mapView because it is checked first and the break skips every later lookup.
    missingId: {
      id = R.id.llstartBtn1;
      // findChildViewById searches the views below rootView, so a matching id on rootView itself
      // is not found.
      LinearLayout llstartBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtn1 == null) {
        break missingId;
      }

      id = R.id.llstartBtn2;
      LinearLayout llstartBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtn2 == null) {
        break missingId;
      }

      id = R.id.llstartBtn3;
      LinearLayout llstartBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtn3 == null) {
        break missingId;
      }

      id = R.id.llstartBtn4;
      LinearLayout llstartBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtn4 == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.startBtn;
      ButtonView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.startBtn1;
      ButtonView startBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (startBtn1 == null) {
        break missingId;
      }

      id = R.id.startBtn2;
      ButtonView startBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (startBtn2 == null) {
        break missingId;
      }

      id = R.id.startBtn7;
      ButtonView startBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (startBtn7 == null) {
        break missingId;
      }

      id = R.id.titlebar1;
      TitleBar titlebar1 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.xunchacancel;
      ButtonView xunchacancel = ViewBindings.findChildViewById(rootView, id);
      if (xunchacancel == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root type ends in ClassCastException, even
      // when every child was found.
      return new ActivityPipeNetworkPatrolBinding((RelativeLayout) rootView, llstartBtn1,
          llstartBtn2, llstartBtn3, llstartBtn4, mapView, startBtn, startBtn1, startBtn2, startBtn7,
          titlebar1, tv1, xunchacancel);
    }
    // Reached only by a break. getResourceName turns the int id into its full name, such as
    // "com.obvarix.fourping:id/tv1", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
