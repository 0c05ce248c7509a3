/*
 * Maps the activity_flood_controlresponse layout, rooted at a RelativeLayout, to twelve required
 * views: four LinearLayouts, an AMap MapView, five ButtonViews, a TitleBar and a TextView. The
 * inflate overloads build the tree and hand its root to bind. bind resolves each id in a fixed
 * order and stops at the first one that is absent, so a binding exists only when all twelve views
 * were found. The fields are final and keep the same view objects for the binding's whole life.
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

public final class ActivityMiriTroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant whose id matches its name, resolved once in bind and
   * never reassigned.
   */
  @NonNull
  public final LinearLayout llstartBtn1;

  @NonNull
  public final LinearLayout llstartBtn2;

  @NonNull
  public final LinearLayout llstartBtn3;

  @NonNull
  public final LinearLayout llstartBtn4;

  /**
   * The binding only finds the MapView; nothing here forwards lifecycle events to it.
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

  private ActivityMiriTroBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityMiriTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiriTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout loaded is activity_flood_controlresponse, so changes for this binding belong in
    // that file and must keep every id bind looks up.
    View root = inflater.inflate(R.layout.activity_flood_controlresponse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiriTroBinding bind(@NonNull View rootView) {
    // id records the first id that failed lookup; each failure breaks out of the labeled block,
    // skipping the constructor. If both startBtn1 and tv1 are absent, the six lookups before
    // startBtn1 succeed, startBtn1 fails, and only startBtn1 is named in the message.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // A view with the id but the wrong type fails the assignment with ClassCastException instead
      // of reaching the null branch.
      LinearLayout llstartBtn1 = ViewBindings.findChildViewById(rootView, R.id.llstartBtn1);
      if (llstartBtn1 == null) {
        id = R.id.llstartBtn1;
        break missingId;
      }

      LinearLayout llstartBtn2 = ViewBindings.findChildViewById(rootView, R.id.llstartBtn2);
      if (llstartBtn2 == null) {
        id = R.id.llstartBtn2;
        break missingId;
      }

      LinearLayout llstartBtn3 = ViewBindings.findChildViewById(rootView, R.id.llstartBtn3);
      if (llstartBtn3 == null) {
        id = R.id.llstartBtn3;
        break missingId;
      }

      LinearLayout llstartBtn4 = ViewBindings.findChildViewById(rootView, R.id.llstartBtn4);
      if (llstartBtn4 == null) {
        id = R.id.llstartBtn4;
        break missingId;
      }

      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        id = R.id.mapView;
        break missingId;
      }

      ButtonView startBtn = ViewBindings.findChildViewById(rootView, R.id.startBtn);
      if (startBtn == null) {
        id = R.id.startBtn;
        break missingId;
      }

      ButtonView startBtn1 = ViewBindings.findChildViewById(rootView, R.id.startBtn1);
      if (startBtn1 == null) {
        id = R.id.startBtn1;
        break missingId;
      }

      ButtonView startBtn2 = ViewBindings.findChildViewById(rootView, R.id.startBtn2);
      if (startBtn2 == null) {
        id = R.id.startBtn2;
        break missingId;
      }

      ButtonView startBtn7 = ViewBindings.findChildViewById(rootView, R.id.startBtn7);
      if (startBtn7 == null) {
        id = R.id.startBtn7;
        break missingId;
      }

      TitleBar titlebar1 = ViewBindings.findChildViewById(rootView, R.id.titlebar1);
      if (titlebar1 == null) {
        id = R.id.titlebar1;
        break missingId;
      }

      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }

      ButtonView xunchacancel = ViewBindings.findChildViewById(rootView, R.id.xunchacancel);
      if (xunchacancel == null) {
        id = R.id.xunchacancel;
        break missingId;
      }

      // All twelve lookups succeeded; the cast requires the inflated root to be a RelativeLayout.
      return new ActivityMiriTroBinding((RelativeLayout) rootView, llstartBtn1,
          llstartBtn2, llstartBtn3, llstartBtn4, mapView, startBtn, startBtn1, startBtn2, startBtn7,
          titlebar1, tv1, xunchacancel);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so the message ends
    // with something like id/xunchacancel instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
