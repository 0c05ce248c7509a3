/*
 * Binds the activity_ttrans_port_off layout: a LinearLayout root holding eight views, namely two
 * LinearLayouts, a RecyclerView, two ButtonViews, a TitleBar, a TextView and a MultiLineEditText.
 * inflate reads the layout, optionally attaches it, then hands its root to bind. bind looks up
 * every view by id and builds the binding with final fields. No view is optional, so a single
 * absent id fails the whole bind.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTtransPortOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llstartBtn2;

  @NonNull
  public final LinearLayout llstartBtn3;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ButtonView startBtn1;

  @NonNull
  public final TitleBar titleBar1b;

  @NonNull
  public final ButtonView tvjieshu;

  @NonNull
  public final TextView tvupimage;

  @NonNull
  public final MultiLineEditText xuncha;

  private ActivityTtransPortOffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llstartBtn2, @NonNull LinearLayout llstartBtn3,
      @NonNull RecyclerView mRecyclerView, @NonNull ButtonView startBtn1,
      @NonNull TitleBar titleBar1b, @NonNull ButtonView tvjieshu, @NonNull TextView tvupimage,
      @NonNull MultiLineEditText xuncha) {
    this.rootView = rootView;
    this.llstartBtn2 = llstartBtn2;
    this.llstartBtn3 = llstartBtn3;
    this.mRecyclerView = mRecyclerView;
    this.startBtn1 = startBtn1;
    this.titleBar1b = titleBar1b;
    this.tvjieshu = tvjieshu;
    this.tvupimage = tvupimage;
    this.xuncha = xuncha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtransPortOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtransPortOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent, which
    // only supplies layout params. If attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ttrans_port_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtransPortOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first view not
    // found, and later views are never searched. Example: if llstartBtn2 and llstartBtn3 exist but
    // mRecyclerView does not, id ends as R.id.mRecyclerView and the exception names that id.
    missingId: {
      id = R.id.llstartBtn2;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when nothing matches.
      LinearLayout llstartBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtn2 == null) {
        break missingId;
      }

      id = R.id.llstartBtn3;
      LinearLayout llstartBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtn3 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.startBtn1;
      ButtonView startBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (startBtn1 == null) {
        break missingId;
      }

      id = R.id.titleBar1b;
      TitleBar titleBar1b = ViewBindings.findChildViewById(rootView, id);
      if (titleBar1b == null) {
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTtransPortOffBinding((LinearLayout) rootView, llstartBtn2, llstartBtn3,
          mRecyclerView, startBtn1, titleBar1b, tvjieshu, tvupimage, xuncha);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
