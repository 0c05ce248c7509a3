/*
 * Binds the activity_flood_controlresponse_off layout, rooted at a LinearLayout, to seven required
 * views: a RecyclerView, a TitleBar, two TextViews, a ButtonView, a MultiLineEditText and an
 * EditText. The inflate overloads build the tree and give its root to bind. bind resolves the ids
 * in a fixed order and throws on the first absent one, so a binding only exists with all seven
 * views present.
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

public final class ActivityMiriTroOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar titleBar1b;

  /**
   * tvfanhui and tvupimage share ids with the fillin binding; here they are searched only under
   * this binding's root.
   */
  @NonNull
  public final TextView tvfanhui;

  /**
   * tvjieshu is a ButtonView, unlike the neighbouring TextView fields.
   */
  @NonNull
  public final ButtonView tvjieshu;

  @NonNull
  public final TextView tvupimage;

  /**
   * xuncha is an XUI MultiLineEditText and xunchaname a plain EditText, so their text is read
   * through different classes.
   */
  @NonNull
  public final MultiLineEditText xuncha;

  @NonNull
  public final EditText xunchaname;

  private ActivityMiriTroOffBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar titleBar1b,
      @NonNull TextView tvfanhui, @NonNull ButtonView tvjieshu, @NonNull TextView tvupimage,
      @NonNull MultiLineEditText xuncha, @NonNull EditText xunchaname) {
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
  public static ActivityMiriTroOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiriTroOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root that bind casts. Attachment
    // happens only via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_flood_controlresponse_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiriTroOffBinding bind(@NonNull View rootView) {
    // id captures the first missing id; breaking out skips the constructor. If titleBar1b and
    // xuncha are both absent, mRecyclerView is found, titleBar1b fails, and the message names only
    // titleBar1b.
    int id;
    missingId: {
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (mRecyclerView == null) {
        id = R.id.mRecyclerView;
        break missingId;
      }

      TitleBar titleBar1b = ViewBindings.findChildViewById(rootView, R.id.titleBar1b);
      if (titleBar1b == null) {
        id = R.id.titleBar1b;
        break missingId;
      }

      TextView tvfanhui = ViewBindings.findChildViewById(rootView, R.id.tvfanhui);
      if (tvfanhui == null) {
        id = R.id.tvfanhui;
        break missingId;
      }

      ButtonView tvjieshu = ViewBindings.findChildViewById(rootView, R.id.tvjieshu);
      if (tvjieshu == null) {
        id = R.id.tvjieshu;
        break missingId;
      }

      TextView tvupimage = ViewBindings.findChildViewById(rootView, R.id.tvupimage);
      if (tvupimage == null) {
        id = R.id.tvupimage;
        break missingId;
      }

      MultiLineEditText xuncha = ViewBindings.findChildViewById(rootView, R.id.xuncha);
      if (xuncha == null) {
        id = R.id.xuncha;
        break missingId;
      }

      EditText xunchaname = ViewBindings.findChildViewById(rootView, R.id.xunchaname);
      if (xunchaname == null) {
        id = R.id.xunchaname;
        break missingId;
      }

      // Reached only when all seven views were found; a root other than a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityMiriTroOffBinding((LinearLayout) rootView, mRecyclerView,
          titleBar1b, tvfanhui, tvjieshu, tvupimage, xuncha, xunchaname);
    }
    // Converts the numeric id to its resource name so the exception text identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
