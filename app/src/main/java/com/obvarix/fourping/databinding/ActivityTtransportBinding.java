/*
 * Binds the activity_ttransport layout: a RelativeLayout root holding a MapView, a TitleBar, four
 * ButtonViews, four LinearLayouts and three TextViews, thirteen views in all. Callers either
 * inflate, which reads the layout and passes its root to bind, or call bind on a view already
 * inflated. bind resolves each view by id in field order and returns the binding only when all
 * thirteen are found, so the public fields are never null.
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

/**
 * Every field is final and set once in the private constructor, so a binding always refers to
 * views from the single tree it was bound to.
 */
public final class ActivityTtransportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llstartBtn2;

  @NonNull
  public final LinearLayout llstartBtn3;

  @NonNull
  public final LinearLayout llstartBtn4;

  @NonNull
  public final LinearLayout llstartBtn5;

  /**
   * Only the MapView reference is kept; nothing here calls its lifecycle methods.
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
  public final ButtonView startBtnjieshu;

  @NonNull
  public final TitleBar titlebar1;

  @NonNull
  public final TextView tvjingdu1;

  @NonNull
  public final TextView tvsudu1;

  @NonNull
  public final TextView tvxinhaozhishu1;

  private ActivityTtransportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llstartBtn2, @NonNull LinearLayout llstartBtn3,
      @NonNull LinearLayout llstartBtn4, @NonNull LinearLayout llstartBtn5,
      @NonNull MapView mapView, @NonNull ButtonView startBtn, @NonNull ButtonView startBtn1,
      @NonNull ButtonView startBtn2, @NonNull ButtonView startBtnjieshu,
      @NonNull TitleBar titlebar1, @NonNull TextView tvjingdu1, @NonNull TextView tvsudu1,
      @NonNull TextView tvxinhaozhishu1) {
    this.rootView = rootView;
    this.llstartBtn2 = llstartBtn2;
    this.llstartBtn3 = llstartBtn3;
    this.llstartBtn4 = llstartBtn4;
    this.llstartBtn5 = llstartBtn5;
    this.mapView = mapView;
    this.startBtn = startBtn;
    this.startBtn1 = startBtn1;
    this.startBtn2 = startBtn2;
    this.startBtnjieshu = startBtnjieshu;
    this.titlebar1 = titlebar1;
    this.tvjingdu1 = tvjingdu1;
    this.tvsudu1 = tvsudu1;
    this.tvxinhaozhishu1 = tvxinhaozhishu1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and parent, if given, only
    // supplies layout params. If attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ttransport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtransportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, after a break, it still holds the id of the
    // first view not found. Views are checked in declaration order and the first miss stops the
    // search. Example: with llstartBtn2 through mapView present but startBtn absent, id is
    // R.id.startBtn and the seven later views are never looked up.
    missingId: {
      id = R.id.llstartBtn2;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // on no match instead of throwing.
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

      id = R.id.llstartBtn5;
      LinearLayout llstartBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtn5 == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The generic result is cast to MapView on assignment, so a view of another class under this
      // id throws ClassCastException here rather than breaking out.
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

      id = R.id.startBtnjieshu;
      ButtonView startBtnjieshu = ViewBindings.findChildViewById(rootView, id);
      if (startBtnjieshu == null) {
        break missingId;
      }

      id = R.id.titlebar1;
      TitleBar titlebar1 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar1 == null) {
        break missingId;
      }

      id = R.id.tvjingdu1;
      TextView tvjingdu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvjingdu1 == null) {
        break missingId;
      }

      id = R.id.tvsudu1;
      TextView tvsudu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvsudu1 == null) {
        break missingId;
      }

      id = R.id.tvxinhaozhishu1;
      TextView tvxinhaozhishu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvxinhaozhishu1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout or a subclass of
      // it.
      return new ActivityTtransportBinding((RelativeLayout) rootView, llstartBtn2, llstartBtn3,
          llstartBtn4, llstartBtn5, mapView, startBtn, startBtn1, startBtn2, startBtnjieshu,
          titlebar1, tvjingdu1, tvsudu1, tvxinhaozhishu1);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
