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

/**
 * View binding for activity_video2. Besides the LinearLayout root it holds only tvbutton.
 */
public final class ActivityVideo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvbutton;

  private ActivityVideo2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvbutton) {
    this.rootView = rootView;
    this.tvbutton = tvbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.activity_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideo2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The tvbutton id comes from com.obvarix.fourpingac.R, so the layout must hold a view with
      // that id value. Otherwise bind throws, naming it.
      id = com.obvarix.fourpingac.R.id.tvbutton;
      TextView tvbutton = ViewBindings.findChildViewById(rootView, id);
      if (tvbutton == null) {
        break missingId;
      }

      return new ActivityVideo2Binding((LinearLayout) rootView, tvbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
