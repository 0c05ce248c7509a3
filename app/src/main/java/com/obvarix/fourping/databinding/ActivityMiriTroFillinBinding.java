/*
 * Binds the activity_flood_controlresponse_fillin layout, rooted at a LinearLayout, to twenty
 * required views: text inputs, spinners, a switch, a RecyclerView, a TitleBar and several
 * TextViews and LinearLayouts. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the ids in the order the fields are declared and throws on the first one that is
 * missing. Every field is then final and non-null, so code using the binding needs no null checks
 * on these views.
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

public final class ActivityMiriTroFillinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform EditText, unlike the two MultiLineEditText fields below, so text is read through
   * the standard EditText API.
   */
  @NonNull
  public final EditText edwenti1;

  @NonNull
  public final MultiLineEditText etbeizhu;

  @NonNull
  public final MultiLineEditText etwent;

  /**
   * The four LinearLayout fields A to D pair with the TextView fields startBtnA to startBtnD by
   * letter; each pair is two separate views found under separate ids.
   */
  @NonNull
  public final LinearLayout llstartBtnA;

  @NonNull
  public final LinearLayout llstartBtnB;

  @NonNull
  public final LinearLayout llstartBtnC;

  @NonNull
  public final LinearLayout llstartBtnD;

  /**
   * The id mRecyclerView is also looked up by the off binding, but each binding searches only its
   * own tree, so the two fields hold different views.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The view id is sb_default1. The generated field name drops each underscore and capitalizes the
   * next letter, giving sbDefault1, so renaming the id renames this field.
   */
  @NonNull
  public final SwitchButton sbDefault1;

  @NonNull
  public final MaterialSpinner spinner2;

  @NonNull
  public final MaterialSpinner spinner3;

  /**
   * Typed as TextView, unlike spinner2 and spinner3, which are MaterialSpinner. Code using it gets
   * only TextView methods, not spinner ones.
   */
  @NonNull
  public final TextView spinner5;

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
   * tvsumbit is a ButtonView, while tvfanhui and tvupimage around it are plain TextViews.
   */
  @NonNull
  public final ButtonView tvsumbit;

  @NonNull
  public final TextView tvupimage;

  private ActivityMiriTroFillinBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMiriTroFillinBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiriTroFillinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's LinearLayout root, which bind casts;
    // when attachToParent is true, parent must be non-null before addView runs.
    View root = inflater.inflate(R.layout.activity_flood_controlresponse_fillin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiriTroFillinBinding bind(@NonNull View rootView) {
    // id holds the first unresolved id. Each failed lookup leaves the labeled block, so none of
    // the later views are searched. If both spinner3 and tvsumbit are absent, the first ten
    // lookups succeed, spinner3 fails, and only spinner3 is reported.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant has the id. A view found with an
      // incompatible type throws ClassCastException at this assignment instead.
      EditText edwenti1 = ViewBindings.findChildViewById(rootView, R.id.edwenti1);
      if (edwenti1 == null) {
        id = R.id.edwenti1;
        break missingId;
      }

      MultiLineEditText etbeizhu = ViewBindings.findChildViewById(rootView, R.id.etbeizhu);
      if (etbeizhu == null) {
        id = R.id.etbeizhu;
        break missingId;
      }

      MultiLineEditText etwent = ViewBindings.findChildViewById(rootView, R.id.etwent);
      if (etwent == null) {
        id = R.id.etwent;
        break missingId;
      }

      LinearLayout llstartBtnA = ViewBindings.findChildViewById(rootView, R.id.llstartBtnA);
      if (llstartBtnA == null) {
        id = R.id.llstartBtnA;
        break missingId;
      }

      LinearLayout llstartBtnB = ViewBindings.findChildViewById(rootView, R.id.llstartBtnB);
      if (llstartBtnB == null) {
        id = R.id.llstartBtnB;
        break missingId;
      }

      LinearLayout llstartBtnC = ViewBindings.findChildViewById(rootView, R.id.llstartBtnC);
      if (llstartBtnC == null) {
        id = R.id.llstartBtnC;
        break missingId;
      }

      LinearLayout llstartBtnD = ViewBindings.findChildViewById(rootView, R.id.llstartBtnD);
      if (llstartBtnD == null) {
        id = R.id.llstartBtnD;
        break missingId;
      }

      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (mRecyclerView == null) {
        id = R.id.mRecyclerView;
        break missingId;
      }

      // The lookup uses the underscore id sb_default1 while the local name is camel case; a
      // missing view is reported under the resource name, which includes sb_default1.
      SwitchButton sbDefault1 = ViewBindings.findChildViewById(rootView, R.id.sb_default1);
      if (sbDefault1 == null) {
        id = R.id.sb_default1;
        break missingId;
      }

      MaterialSpinner spinner2 = ViewBindings.findChildViewById(rootView, R.id.spinner2);
      if (spinner2 == null) {
        id = R.id.spinner2;
        break missingId;
      }

      MaterialSpinner spinner3 = ViewBindings.findChildViewById(rootView, R.id.spinner3);
      if (spinner3 == null) {
        id = R.id.spinner3;
        break missingId;
      }

      TextView spinner5 = ViewBindings.findChildViewById(rootView, R.id.spinner5);
      if (spinner5 == null) {
        id = R.id.spinner5;
        break missingId;
      }

      TextView startBtnA = ViewBindings.findChildViewById(rootView, R.id.startBtnA);
      if (startBtnA == null) {
        id = R.id.startBtnA;
        break missingId;
      }

      TextView startBtnB = ViewBindings.findChildViewById(rootView, R.id.startBtnB);
      if (startBtnB == null) {
        id = R.id.startBtnB;
        break missingId;
      }

      TextView startBtnC = ViewBindings.findChildViewById(rootView, R.id.startBtnC);
      if (startBtnC == null) {
        id = R.id.startBtnC;
        break missingId;
      }

      TextView startBtnD = ViewBindings.findChildViewById(rootView, R.id.startBtnD);
      if (startBtnD == null) {
        id = R.id.startBtnD;
        break missingId;
      }

      TitleBar titleBar1a = ViewBindings.findChildViewById(rootView, R.id.titleBar1a);
      if (titleBar1a == null) {
        id = R.id.titleBar1a;
        break missingId;
      }

      TextView tvfanhui = ViewBindings.findChildViewById(rootView, R.id.tvfanhui);
      if (tvfanhui == null) {
        id = R.id.tvfanhui;
        break missingId;
      }

      ButtonView tvsumbit = ViewBindings.findChildViewById(rootView, R.id.tvsumbit);
      if (tvsumbit == null) {
        id = R.id.tvsumbit;
        break missingId;
      }

      TextView tvupimage = ViewBindings.findChildViewById(rootView, R.id.tvupimage);
      if (tvupimage == null) {
        id = R.id.tvupimage;
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityMiriTroFillinBinding((LinearLayout) rootView, edwenti1,
          etbeizhu, etwent, llstartBtnA, llstartBtnB, llstartBtnC, llstartBtnD, mRecyclerView,
          sbDefault1, spinner2, spinner3, spinner5, startBtnA, startBtnB, startBtnC, startBtnD,
          titleBar1a, tvfanhui, tvsumbit, tvupimage);
    }
    // The int id is turned into its "package:id/name" resource name, so the exception states which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
