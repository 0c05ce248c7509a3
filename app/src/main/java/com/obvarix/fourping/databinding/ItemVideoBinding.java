/*
 * Wraps the item_video layout into one object with a public final field for each of nine TextView
 * children plus the LinearLayout root. inflate builds the tree from R.layout.item_video and hands
 * it to bind. bind looks up each child by id in a fixed order and either returns the filled holder
 * or throws at the first one missing. Fields are set once in the private constructor, so a holder
 * always refers to the views of the tree it was bound to.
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

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEqno;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvParams1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvType;

  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEndTime, @NonNull TextView tvEqno,
      @NonNull TextView tvParams, @NonNull TextView tvParams1, @NonNull TextView tvPrice,
      @NonNull TextView tvStartTime, @NonNull TextView tvStation, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvDeviceName = tvDeviceName;
    this.tvEndTime = tvEndTime;
    this.tvEqno = tvEqno;
    this.tvParams = tvParams;
    this.tvParams1 = tvParams1;
    this.tvPrice = tvPrice;
    this.tvStartTime = tvStartTime;
    this.tvStation = tvStation;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but adding to it happens only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      // findChildViewById searches the children below rootView, not rootView itself.
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_eqno;
      TextView tvEqno = ViewBindings.findChildViewById(rootView, id);
      if (tvEqno == null) {
        break missingId;
      }

      id = R.id.tv_params;
      TextView tvParams = ViewBindings.findChildViewById(rootView, id);
      if (tvParams == null) {
        break missingId;
      }

      id = R.id.tv_params1;
      TextView tvParams1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParams1 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again here, which cannot fail because the same cast already succeeded at
      // the top of the block.
      return new ItemVideoBinding((LinearLayout) rootView, llItem, tvDeviceName, tvEndTime, tvEqno,
          tvParams, tvParams1, tvPrice, tvStartTime, tvStation, tvType);
    }
    // Example: if the first five lookups succeed and tv_price is missing, the block exits with id
    // set to R.id.tv_price. getResourceName then gives a name of the form package:id/tv_price,
    // which is thrown as the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
