/*
 * Holds typed references to the views of the activity_videodetail layout: a LinearLayout root with
 * an EditText, a RecyclerView, a TitleBar and an ImageView. The inflate overloads build the view
 * tree and pass its root to bind. bind finds each child by id and either builds the binding or
 * throws, naming the first id it could not find. Once built, every field is final, so callers read
 * the views directly instead of searching the tree again.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityVideodetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar titlebar1;

  @NonNull
  public final ImageView tvMaterialLibrary;

  private ActivityVideodetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar titlebar1,
      @NonNull ImageView tvMaterialLibrary) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.mRecyclerView = mRecyclerView;
    this.titlebar1 = titlebar1;
    this.tvMaterialLibrary = tvMaterialLibrary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast, so callers get the concrete root
    // type.
    return rootView;
  }

  @NonNull
  public static ActivityVideodetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params, and attaching
    // happens below; with attachToParent true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_videodetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideodetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the view that was missing; a layout
    // lacking titlebar1, for example, leaves id equal to R.id.titlebar1, and the message ends with
    // that resource's name.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVideodetailBinding((LinearLayout) rootView, etContent, mRecyclerView,
          titlebar1, tvMaterialLibrary);
    }
    // getResourceName gives the package:type/entry form, such as
    // com.obvarix.fourping:id/etContent, which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
