/*
 * Binds the views of the activity_predeclared_off layout to final fields on a LinearLayout root.
 * The fields are a RecyclerView, a TitleBar, two TextViews, a ButtonView, a MultiLineEditText and
 * an EditText. inflate creates the tree detached and passes its root to bind. bind checks the
 * seven required children in field order and builds the instance through the private constructor.
 * If any child is absent, bind throws an exception that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public final class ActivityPredeclaredOffBinding implements ViewBinding {
  /**
   * Private; getRoot() returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar titleBar1b;

  @NonNull
  public final TextView tvfanhui;

  /**
   * A ButtonView, unlike tvfanhui and tvupimage, which are plain TextViews.
   */
  @NonNull
  public final ButtonView tvjieshu;

  @NonNull
  public final TextView tvupimage;

  @NonNull
  public final MultiLineEditText xuncha;

  @NonNull
  public final EditText xunchaname;

  private ActivityPredeclaredOffBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar titleBar1b, @NonNull TextView tvfanhui,
      @NonNull ButtonView tvjieshu, @NonNull TextView tvupimage, @NonNull MultiLineEditText xuncha,
      @NonNull EditText xunchaname) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.titleBar1b = titleBar1b;
    this.tvfanhui = tvfanhui;
    this.tvjieshu = tvjieshu;
    this.tvupimage = tvupimage;
    this.xuncha = xuncha;
    this.xunchaname = xunchaname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPredeclaredOffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPredeclaredOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, so bind receives the root it expects.
    // Attaching happens just below when asked.
    View root = inflater.inflate(R.layout.activity_predeclared_off, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPredeclaredOffBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups follow field order. For example, with both tvjieshu and xunchaname absent, the
    // message names tvjieshu because it comes fourth and the break skips the rest.
    missingId: {
      id = R.id.mRecyclerView;
      // findChildViewById searches below rootView, so an id on rootView itself is never matched.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar1b;
      TitleBar titleBar1b = ViewBindings.findChildViewById(rootView, id);
      if (titleBar1b == null) {
        break missingId;
      }

      id = R.id.tvfanhui;
      TextView tvfanhui = ViewBindings.findChildViewById(rootView, id);
      if (tvfanhui == null) {
        break missingId;
      }

      id = R.id.tvjieshu;
      ButtonView tvjieshu = ViewBindings.findChildViewById(rootView, id);
      if (tvjieshu == null) {
        break missingId;
      }

      id = R.id.tvupimage;
      TextView tvupimage = ViewBindings.findChildViewById(rootView, id);
      if (tvupimage == null) {
        break missingId;
      }

      id = R.id.xuncha;
      MultiLineEditText xuncha = ViewBindings.findChildViewById(rootView, id);
      if (xuncha == null) {
        break missingId;
      }

      id = R.id.xunchaname;
      EditText xunchaname = ViewBindings.findChildViewById(rootView, id);
      if (xunchaname == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, otherwise ClassCastException follows even with all
      // seven views found.
      return new ActivityPredeclaredOffBinding((LinearLayout) rootView, mRecyclerView, titleBar1b,
          tvfanhui, tvjieshu, tvupimage, xuncha, xunchaname);
    }
    // Reached only by a break. The full resource name, such as "com.obvarix.fourping:id/xuncha",
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
