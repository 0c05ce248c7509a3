/*
 * Binds the tree of R.layout.activity_river_patrol_off, rooted at a LinearLayout, to seven typed
 * fields: a RecyclerView, a title bar, text views, a ButtonView and two text inputs. inflate
 * builds the tree and passes it to bind, which can also take an existing tree. bind finds every
 * view by ID before construction, so a returned binding never has a null field.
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

public final class ActivityPrideZoOffBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar titleBar1b;

  @NonNull
  public final TextView tvfanhui;

  @NonNull
  public final ButtonView tvjieshu;

  @NonNull
  public final TextView tvupimage;

  @NonNull
  public final MultiLineEditText xuncha;

  @NonNull
  public final EditText xunchaname;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private ActivityPrideZoOffBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPrideZoOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrideZoOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false; the parent, if given, only supplies LayoutParams.
    // The manual addView that follows keeps the return value the layout root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_river_patrol_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrideZoOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a missing view leaves its own ID in id when the block is
    // left, so the error names the first missing view only.
    missingId: {
      id = R.id.mRecyclerView;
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

      // Throws ClassCastException if the supplied root is not a LinearLayout, even when all seven
      // views were found.
      return new ActivityPrideZoOffBinding((LinearLayout) rootView, mRecyclerView, titleBar1b,
          tvfanhui, tvjieshu, tvupimage, xuncha, xunchaname);
    }
    // For example, if only xunchaname is missing, id holds R.id.xunchaname and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
