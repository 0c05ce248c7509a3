/*
 * Binds the activity_video layout: a LinearLayout root holding a PlayTextureView, a TitleBar, four
 * LinearLayouts and four TextViews. Callers inflate the layout or bind a tree that already exists,
 * and both paths end in bind. bind looks up all ten views in field order and only then builds the
 * binding, so each public field holds a non-null view.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

import ui.PlayTextureView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView left;

  @NonNull
  public final LinearLayout lladd;

  @NonNull
  public final LinearLayout llrecod;

  @NonNull
  public final LinearLayout llreduce;

  @NonNull
  public final LinearLayout llshoot;

  @NonNull
  public final TextView right;

  /**
   * The binding only stores this view and calls nothing on it.
   */
  @NonNull
  public final PlayTextureView textureView;

  @NonNull
  public final TitleBar titlebar1;

  @NonNull
  public final TextView top;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView bottom,
      @NonNull TextView left, @NonNull LinearLayout lladd, @NonNull LinearLayout llrecod,
      @NonNull LinearLayout llreduce, @NonNull LinearLayout llshoot, @NonNull TextView right,
      @NonNull PlayTextureView textureView, @NonNull TitleBar titlebar1, @NonNull TextView top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.left = left;
    this.lladd = lladd;
    this.llrecod = llrecod;
    this.llreduce = llreduce;
    this.llshoot = llshoot;
    this.right = right;
    this.textureView = textureView;
    this.titlebar1 = titlebar1;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than parent, which only
    // supplies layout params. If attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so after a break id names the first absent view.
    // Example: if bottom, left and lladd are found but llrecod is not, the block exits with id
    // equal to R.id.llrecod and the six remaining views are never searched.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches the descendants of rootView, skipping rootView itself, and
      // returns null when no view has the id.
      TextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.lladd;
      LinearLayout lladd = ViewBindings.findChildViewById(rootView, id);
      if (lladd == null) {
        break missingId;
      }

      id = R.id.llrecod;
      LinearLayout llrecod = ViewBindings.findChildViewById(rootView, id);
      if (llrecod == null) {
        break missingId;
      }

      id = R.id.llreduce;
      LinearLayout llreduce = ViewBindings.findChildViewById(rootView, id);
      if (llreduce == null) {
        break missingId;
      }

      id = R.id.llshoot;
      LinearLayout llshoot = ViewBindings.findChildViewById(rootView, id);
      if (llshoot == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.textureView;
      // The generic result is cast to PlayTextureView on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      PlayTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.titlebar1;
      TitleBar titlebar1 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar1 == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityVideoBinding((LinearLayout) rootView, bottom, left, lladd, llrecod,
          llreduce, llshoot, right, textureView, titlebar1, top);
    }
    // The package:type/entry name from getResourceName goes into the message, so the absent view
    // can be told apart from the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
