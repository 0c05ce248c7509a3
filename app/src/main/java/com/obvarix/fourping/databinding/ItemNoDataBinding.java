/*
 * Wraps the item_no_data layout so callers get typed references to its icon, its label and the
 * tvReRefresh text instead of looking each one up by id. Either inflate overload builds the view
 * tree and passes it to bind. bind checks that every required child exists and returns a holder
 * whose fields never change. bind can also be called directly on a view that is already inflated.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

public final class ItemNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout llDataNO;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataLabel;

  @NonNull
  public final TextView tvReRefresh;

  private ItemNoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDataNO,
      @NonNull ImageView noDataIcon, @NonNull TextView noDataLabel,
      @NonNull TextView tvReRefresh) {
    this.rootView = rootView;
    this.llDataNO = llDataNO;
    this.noDataIcon = noDataIcon;
    this.noDataLabel = noDataLabel;
    this.tvReRefresh = tvReRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build layout params from parent.
    // Attaching is then done explicitly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout, before any child
      // lookup runs.
      LinearLayout llDataNO = (LinearLayout) rootView;

      id = R.id.noDataIcon;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.noDataLabel;
      TextView noDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataLabel == null) {
        break missingId;
      }

      id = R.id.tvReRefresh;
      TextView tvReRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvReRefresh == null) {
        break missingId;
      }

      return new ItemNoDataBinding((LinearLayout) rootView, llDataNO, noDataIcon, noDataLabel,
          tvReRefresh);
    }
    // id still holds the last identifier tried, so the message names the first missing child. For
    // example, it names tvReRefresh when the icon and label were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
