/*
 * Binds the view tree of R.layout.activity_river_patrol_cancel, rooted at a LinearLayout, to
 * twenty typed fields. The fields cover text inputs, two spinners, a switch, a RecyclerView,
 * labels and one ButtonView. inflate builds the tree and hands it to bind, and bind can also be
 * called on a tree that already exists. bind resolves the twenty IDs in a fixed order and
 * constructs the binding only when all are present, so every field stays non-null for the whole
 * life of the instance.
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
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public final class ActivityPrideZoCancelBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot with its type narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edwenti1;

  /**
   * etbeizhu and etwent are both MultiLineEditText, while edwenti1 above is a plain EditText, so
   * code reading text from them must use each widget's own API.
   */
  @NonNull
  public final MultiLineEditText etbeizhu;

  @NonNull
  public final MultiLineEditText etwent;

  @NonNull
  public final LinearLayout llstartBtnA;

  @NonNull
  public final LinearLayout llstartBtnB;

  @NonNull
  public final LinearLayout llstartBtnC;

  @NonNull
  public final LinearLayout llstartBtnD;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwitchButton sbDefault1;

  @NonNull
  public final MaterialSpinner spinner2;

  @NonNull
  public final MaterialSpinner spinner3;

  /**
   * Despite its name, spinner5 is a plain TextView, unlike spinner2 and spinner3, so
   * MaterialSpinner methods are not available on it.
   */
  @NonNull
  public final TextView spinner5;

  /**
   * startBtnA through startBtnD are declared as TextView, not ButtonView, so only TextView methods
   * apply to them.
   */
  @NonNull
  public final TextView startBtnA;

  @NonNull
  public final TextView startBtnB;

  @NonNull
  public final TextView startBtnC;

  @NonNull
  public final TextView startBtnD;

  @NonNull
  public final TitleBar titleBar1a;

  @NonNull
  public final TextView tvfanhui;

  /**
   * The only ButtonView in this binding.
   */
  @NonNull
  public final ButtonView tvsumbit;

  @NonNull
  public final TextView tvupimage;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityPrideZoCancelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edwenti1, @NonNull MultiLineEditText etbeizhu,
      @NonNull MultiLineEditText etwent, @NonNull LinearLayout llstartBtnA,
      @NonNull LinearLayout llstartBtnB, @NonNull LinearLayout llstartBtnC,
      @NonNull LinearLayout llstartBtnD, @NonNull RecyclerView mRecyclerView,
      @NonNull SwitchButton sbDefault1, @NonNull MaterialSpinner spinner2,
      @NonNull MaterialSpinner spinner3, @NonNull TextView spinner5, @NonNull TextView startBtnA,
      @NonNull TextView startBtnB, @NonNull TextView startBtnC, @NonNull TextView startBtnD,
      @NonNull TitleBar titleBar1a, @NonNull TextView tvfanhui, @NonNull ButtonView tvsumbit,
      @NonNull TextView tvupimage) {
    this.rootView = rootView;
    this.edwenti1 = edwenti1;
    this.etbeizhu = etbeizhu;
    this.etwent = etwent;
    this.llstartBtnA = llstartBtnA;
    this.llstartBtnB = llstartBtnB;
    this.llstartBtnC = llstartBtnC;
    this.llstartBtnD = llstartBtnD;
    this.mRecyclerView = mRecyclerView;
    this.sbDefault1 = sbDefault1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner5 = spinner5;
    this.startBtnA = startBtnA;
    this.startBtnB = startBtnB;
    this.startBtnC = startBtnC;
    this.startBtnD = startBtnD;
    this.titleBar1a = titleBar1a;
    this.tvfanhui = tvfanhui;
    this.tvsumbit = tvsumbit;
    this.tvupimage = tvupimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrideZoCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so nothing is attached and the root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrideZoCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams here. Attaching is done separately
    // so the returned root is the layout root, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_river_patrol_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrideZoCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one. The first null therefore
    // exits the block with id naming that view, and later views are not searched. Only the root's
    // children are searched, never the root itself.
    missingId: {
      id = R.id.edwenti1;
      EditText edwenti1 = ViewBindings.findChildViewById(rootView, id);
      if (edwenti1 == null) {
        break missingId;
      }

      id = R.id.etbeizhu;
      MultiLineEditText etbeizhu = ViewBindings.findChildViewById(rootView, id);
      if (etbeizhu == null) {
        break missingId;
      }

      id = R.id.etwent;
      MultiLineEditText etwent = ViewBindings.findChildViewById(rootView, id);
      if (etwent == null) {
        break missingId;
      }

      id = R.id.llstartBtnA;
      LinearLayout llstartBtnA = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtnA == null) {
        break missingId;
      }

      id = R.id.llstartBtnB;
      LinearLayout llstartBtnB = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtnB == null) {
        break missingId;
      }

      id = R.id.llstartBtnC;
      LinearLayout llstartBtnC = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtnC == null) {
        break missingId;
      }

      id = R.id.llstartBtnD;
      LinearLayout llstartBtnD = ViewBindings.findChildViewById(rootView, id);
      if (llstartBtnD == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The resource ID is sb_default1, and the field name sbDefault1 is its camel-cased form.
      // Renaming the field does not change what is looked up; renaming the ID in the layout does.
      id = R.id.sb_default1;
      SwitchButton sbDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (sbDefault1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      MaterialSpinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      MaterialSpinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner5;
      TextView spinner5 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      id = R.id.startBtnA;
      TextView startBtnA = ViewBindings.findChildViewById(rootView, id);
      if (startBtnA == null) {
        break missingId;
      }

      id = R.id.startBtnB;
      TextView startBtnB = ViewBindings.findChildViewById(rootView, id);
      if (startBtnB == null) {
        break missingId;
      }

      id = R.id.startBtnC;
      TextView startBtnC = ViewBindings.findChildViewById(rootView, id);
      if (startBtnC == null) {
        break missingId;
      }

      id = R.id.startBtnD;
      TextView startBtnD = ViewBindings.findChildViewById(rootView, id);
      if (startBtnD == null) {
        break missingId;
      }

      id = R.id.titleBar1a;
      TitleBar titleBar1a = ViewBindings.findChildViewById(rootView, id);
      if (titleBar1a == null) {
        break missingId;
      }

      id = R.id.tvfanhui;
      TextView tvfanhui = ViewBindings.findChildViewById(rootView, id);
      if (tvfanhui == null) {
        break missingId;
      }

      id = R.id.tvsumbit;
      ButtonView tvsumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvsumbit == null) {
        break missingId;
      }

      id = R.id.tvupimage;
      TextView tvupimage = ViewBindings.findChildViewById(rootView, id);
      if (tvupimage == null) {
        break missingId;
      }

      // Runs only once all twenty views are found. Casting rootView throws ClassCastException if
      // bind was handed a tree whose root is not a LinearLayout.
      return new ActivityPrideZoCancelBinding((LinearLayout) rootView, edwenti1, etbeizhu,
          etwent, llstartBtnA, llstartBtnB, llstartBtnC, llstartBtnD, mRecyclerView, sbDefault1,
          spinner2, spinner3, spinner5, startBtnA, startBtnB, startBtnC, startBtnD, titleBar1a,
          tvfanhui, tvsumbit, tvupimage);
    }
    // Example: with every view up to spinner3 present but spinner5 absent, id holds R.id.spinner5
    // and the message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
