/*
 * Binds the view_play_window layout, which is inflated straight into a caller-supplied parent
 * rather than as a standalone tree. inflate adds the layout's views to parent and then binds
 * parent itself. As a result, getRoot returns that parent, and rootView is typed as plain View.
 * bind needs all five children present below whatever view it receives.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

public final class ViewPlayWindowBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate, or to whichever view bind was called with directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView talkHintText;

  @NonNull
  public final View windowBg;

  @NonNull
  public final TextView zoomText;

  private ViewPlayWindowBinding(@NonNull View rootView, @NonNull TextView hintText,
      @NonNull ProgressBar loadingView, @NonNull TextView talkHintText, @NonNull View windowBg,
      @NonNull TextView zoomText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.loadingView = loadingView;
    this.talkHintText = talkHintText;
    this.windowBg = windowBg;
    this.zoomText = zoomText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent; a container is always required here.
   */
  @NonNull
  public static ViewPlayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check gives a null parent a
    // NullPointerException with the message parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become parent's children and
    // bind(parent) can find them.
    inflater.inflate(R.layout.view_play_window, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.talkHintText;
      TextView talkHintText = ViewBindings.findChildViewById(rootView, id);
      if (talkHintText == null) {
        break missingId;
      }

      id = R.id.windowBg;
      // windowBg is typed as View, so a view of any class with this id is accepted.
      View windowBg = ViewBindings.findChildViewById(rootView, id);
      if (windowBg == null) {
        break missingId;
      }

      id = R.id.zoomText;
      TextView zoomText = ViewBindings.findChildViewById(rootView, id);
      if (zoomText == null) {
        break missingId;
      }

      // rootView is passed unchanged, with no cast, because any View may serve as the root of this
      // binding.
      return new ViewPlayWindowBinding(rootView, hintText, loadingView, talkHintText, windowBg,
          zoomText);
    }
    // For example, if only zoomText is absent, id is still R.id.zoomText and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
