/*
 * Holds typed references to the views of the view_preview_control layout, so callers can reach its
 * controls without their own findViewById calls. inflate adds that layout's views into a given
 * parent and then hands the parent to bind. bind looks up every required view by its ID beneath
 * the root and builds the binding only when all of them are found. Beyond the final view
 * references it stores, the binding keeps no state, and those references never change after
 * construction. If any view is missing, bind throws instead of returning a partly filled binding.
 */
package com.obvarix.fourping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.fourping.R;

/**
 * Wraps 39 child views of one layout: 25 AppCompatButton, 3 EditText and 11 TextView fields, each
 * public, final and non-null, plus the private root. The constructor is private and only bind
 * calls it, so an instance exists only when every one of those views was found.
 */
public final class ViewPreviewControlBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding is built through inflate, this is the parent
   * ViewGroup rather than a view created by the inflation, so getRoot hands back the caller's own
   * container.
   */
  @NonNull
  private final View rootView;

  /**
   * Each field's type must match the class the layout declares for its ID. bind assigns the
   * looked-up view to a local of this type, so a view of another class under the same ID fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatButton captureButton;

  @NonNull
  public final TextView captureText;

  @NonNull
  public final AppCompatButton closeHardDecodeButton;

  @NonNull
  public final AppCompatButton closeSmartButton;

  @NonNull
  public final AppCompatButton closeSoundButton;

  @NonNull
  public final AppCompatButton exitFishEyeButton;

  @NonNull
  public final AppCompatButton fish180Button;

  @NonNull
  public final AppCompatButton fish360Button;

  @NonNull
  public final AppCompatButton fishCycButton;

  @NonNull
  public final AppCompatButton fishCycSplButton;

  @NonNull
  public final TextView fishEyeTitleText;

  @NonNull
  public final AppCompatButton fishOriginButton;

  @NonNull
  public final AppCompatButton fishPlaButton;

  @NonNull
  public final AppCompatButton fishPtzButton;

  @NonNull
  public final AppCompatButton fishSemButton;

  @NonNull
  public final AppCompatButton getRateButton;

  @NonNull
  public final AppCompatButton halfRateButton;

  @NonNull
  public final AppCompatButton openFishEyeButton;

  @NonNull
  public final AppCompatButton openHardDecodeButton;

  @NonNull
  public final AppCompatButton openSmartButton;

  @NonNull
  public final AppCompatButton openSoundButton;

  @NonNull
  public final TextView playTitleText;

  @NonNull
  public final EditText previewUrlEdit;

  @NonNull
  public final TextView previewUrlTitleText;

  @NonNull
  public final EditText rateEdit;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView rateTipText;

  @NonNull
  public final TextView recordPathText;

  @NonNull
  public final TextView settingTitleText;

  @NonNull
  public final TextView soundTitleText;

  @NonNull
  public final AppCompatButton startPreviewButton;

  @NonNull
  public final AppCompatButton startRecordButton;

  @NonNull
  public final AppCompatButton startTalkButton;

  @NonNull
  public final AppCompatButton stopPreviewButton;

  @NonNull
  public final AppCompatButton stopRecordButton;

  @NonNull
  public final AppCompatButton stopTalkButton;

  @NonNull
  public final EditText talkUrlEdit;

  @NonNull
  public final TextView talkUrlTitleText;

  /**
   * Last field in alphabetical order. bind checks the IDs in this same order, so this is the last
   * view whose absence can be reported.
   */
  @NonNull
  public final TextView trafficText;

  /**
   * Only assigns each argument to its field; it does no null checks of its own and relies on bind
   * having rejected every null lookup first. The parameter order matches the call in bind, so
   * adding a view means changing the field list, this signature, the assignments and that call
   * together.
   */
  private ViewPreviewControlBinding(@NonNull View rootView, @NonNull AppCompatButton captureButton,
      @NonNull TextView captureText, @NonNull AppCompatButton closeHardDecodeButton,
      @NonNull AppCompatButton closeSmartButton, @NonNull AppCompatButton closeSoundButton,
      @NonNull AppCompatButton exitFishEyeButton, @NonNull AppCompatButton fish180Button,
      @NonNull AppCompatButton fish360Button, @NonNull AppCompatButton fishCycButton,
      @NonNull AppCompatButton fishCycSplButton, @NonNull TextView fishEyeTitleText,
      @NonNull AppCompatButton fishOriginButton, @NonNull AppCompatButton fishPlaButton,
      @NonNull AppCompatButton fishPtzButton, @NonNull AppCompatButton fishSemButton,
      @NonNull AppCompatButton getRateButton, @NonNull AppCompatButton halfRateButton,
      @NonNull AppCompatButton openFishEyeButton, @NonNull AppCompatButton openHardDecodeButton,
      @NonNull AppCompatButton openSmartButton, @NonNull AppCompatButton openSoundButton,
      @NonNull TextView playTitleText, @NonNull EditText previewUrlEdit,
      @NonNull TextView previewUrlTitleText, @NonNull EditText rateEdit, @NonNull TextView rateText,
      @NonNull TextView rateTipText, @NonNull TextView recordPathText,
      @NonNull TextView settingTitleText, @NonNull TextView soundTitleText,
      @NonNull AppCompatButton startPreviewButton, @NonNull AppCompatButton startRecordButton,
      @NonNull AppCompatButton startTalkButton, @NonNull AppCompatButton stopPreviewButton,
      @NonNull AppCompatButton stopRecordButton, @NonNull AppCompatButton stopTalkButton,
      @NonNull EditText talkUrlEdit, @NonNull TextView talkUrlTitleText,
      @NonNull TextView trafficText) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.captureText = captureText;
    this.closeHardDecodeButton = closeHardDecodeButton;
    this.closeSmartButton = closeSmartButton;
    this.closeSoundButton = closeSoundButton;
    this.exitFishEyeButton = exitFishEyeButton;
    this.fish180Button = fish180Button;
    this.fish360Button = fish360Button;
    this.fishCycButton = fishCycButton;
    this.fishCycSplButton = fishCycSplButton;
    this.fishEyeTitleText = fishEyeTitleText;
    this.fishOriginButton = fishOriginButton;
    this.fishPlaButton = fishPlaButton;
    this.fishPtzButton = fishPtzButton;
    this.fishSemButton = fishSemButton;
    this.getRateButton = getRateButton;
    this.halfRateButton = halfRateButton;
    this.openFishEyeButton = openFishEyeButton;
    this.openHardDecodeButton = openHardDecodeButton;
    this.openSmartButton = openSmartButton;
    this.openSoundButton = openSoundButton;
    this.playTitleText = playTitleText;
    this.previewUrlEdit = previewUrlEdit;
    this.previewUrlTitleText = previewUrlTitleText;
    this.rateEdit = rateEdit;
    this.rateText = rateText;
    this.rateTipText = rateTipText;
    this.recordPathText = recordPathText;
    this.settingTitleText = settingTitleText;
    this.soundTitleText = soundTitleText;
    this.startPreviewButton = startPreviewButton;
    this.startRecordButton = startRecordButton;
    this.startTalkButton = startTalkButton;
    this.stopPreviewButton = stopPreviewButton;
    this.stopRecordButton = stopRecordButton;
    this.stopTalkButton = stopTalkButton;
    this.talkUrlEdit = talkUrlEdit;
    this.talkUrlTitleText = talkUrlTitleText;
    this.trafficText = trafficText;
  }

  /**
   * Satisfies ViewBinding and returns the stored root unchanged on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate with a non-null parent attaches the inflated views to
   * that parent. This method therefore always adds them to parent and has no form that leaves them
   * detached.
   */
  @NonNull
  public static ViewPreviewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit test makes a null parent fail at once
    // with the message "parent" instead of later, inside inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: when a parent is given and attached, inflate returns that
    // parent anyway, and bind receives it directly below.
    inflater.inflate(R.layout.view_preview_control, parent);
    // Binds against the whole parent, so the lookups search every view already inside it as well
    // as the ones just added.
    return bind(parent);
  }

  /**
   * Can be used on its own for a view that already holds the layout, for example a container the
   * layout was inflated into earlier. Each call looks the views up again and returns a new
   * binding; nothing is cached.
   */
  @NonNull
  public static ViewPreviewControlBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up. It is set before each lookup so that, when a
    // lookup fails, it still names the view that was missing.
    int id;
    // A labeled block: every failed check breaks out to the error path after the block, while the
    // success path returns from inside it. The code after the block therefore runs only when a
    // view is missing.
    missingId: {
      id = R.id.captureButton;
      // ViewBindings.findChildViewById returns null when no view with this ID is found beneath
      // rootView. Its generic result is cast to the local's declared type on assignment.
      AppCompatButton captureButton = ViewBindings.findChildViewById(rootView, id);
      // The first lookup that returns null ends the whole search, and views later in the sequence
      // are not checked, so only one missing ID is reported per call.
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureText;
      TextView captureText = ViewBindings.findChildViewById(rootView, id);
      if (captureText == null) {
        break missingId;
      }

      id = R.id.closeHardDecodeButton;
      AppCompatButton closeHardDecodeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeHardDecodeButton == null) {
        break missingId;
      }

      id = R.id.closeSmartButton;
      AppCompatButton closeSmartButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSmartButton == null) {
        break missingId;
      }

      id = R.id.closeSoundButton;
      AppCompatButton closeSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSoundButton == null) {
        break missingId;
      }

      id = R.id.exitFishEyeButton;
      AppCompatButton exitFishEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (exitFishEyeButton == null) {
        break missingId;
      }

      id = R.id.fish180Button;
      AppCompatButton fish180Button = ViewBindings.findChildViewById(rootView, id);
      if (fish180Button == null) {
        break missingId;
      }

      id = R.id.fish360Button;
      AppCompatButton fish360Button = ViewBindings.findChildViewById(rootView, id);
      if (fish360Button == null) {
        break missingId;
      }

      id = R.id.fishCycButton;
      AppCompatButton fishCycButton = ViewBindings.findChildViewById(rootView, id);
      if (fishCycButton == null) {
        break missingId;
      }

      id = R.id.fishCycSplButton;
      AppCompatButton fishCycSplButton = ViewBindings.findChildViewById(rootView, id);
      if (fishCycSplButton == null) {
        break missingId;
      }

      id = R.id.fishEyeTitleText;
      TextView fishEyeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeTitleText == null) {
        break missingId;
      }

      id = R.id.fishOriginButton;
      AppCompatButton fishOriginButton = ViewBindings.findChildViewById(rootView, id);
      if (fishOriginButton == null) {
        break missingId;
      }

      id = R.id.fishPlaButton;
      AppCompatButton fishPlaButton = ViewBindings.findChildViewById(rootView, id);
      if (fishPlaButton == null) {
        break missingId;
      }

      id = R.id.fishPtzButton;
      AppCompatButton fishPtzButton = ViewBindings.findChildViewById(rootView, id);
      if (fishPtzButton == null) {
        break missingId;
      }

      id = R.id.fishSemButton;
      AppCompatButton fishSemButton = ViewBindings.findChildViewById(rootView, id);
      if (fishSemButton == null) {
        break missingId;
      }

      id = R.id.getRateButton;
      AppCompatButton getRateButton = ViewBindings.findChildViewById(rootView, id);
      if (getRateButton == null) {
        break missingId;
      }

      id = R.id.halfRateButton;
      AppCompatButton halfRateButton = ViewBindings.findChildViewById(rootView, id);
      if (halfRateButton == null) {
        break missingId;
      }

      id = R.id.openFishEyeButton;
      AppCompatButton openFishEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (openFishEyeButton == null) {
        break missingId;
      }

      id = R.id.openHardDecodeButton;
      AppCompatButton openHardDecodeButton = ViewBindings.findChildViewById(rootView, id);
      if (openHardDecodeButton == null) {
        break missingId;
      }

      id = R.id.openSmartButton;
      AppCompatButton openSmartButton = ViewBindings.findChildViewById(rootView, id);
      if (openSmartButton == null) {
        break missingId;
      }

      id = R.id.openSoundButton;
      AppCompatButton openSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (openSoundButton == null) {
        break missingId;
      }

      id = R.id.playTitleText;
      TextView playTitleText = ViewBindings.findChildViewById(rootView, id);
      if (playTitleText == null) {
        break missingId;
      }

      id = R.id.previewUrlEdit;
      EditText previewUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (previewUrlEdit == null) {
        break missingId;
      }

      id = R.id.previewUrlTitleText;
      TextView previewUrlTitleText = ViewBindings.findChildViewById(rootView, id);
      if (previewUrlTitleText == null) {
        break missingId;
      }

      id = R.id.rateEdit;
      EditText rateEdit = ViewBindings.findChildViewById(rootView, id);
      if (rateEdit == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rateTipText;
      TextView rateTipText = ViewBindings.findChildViewById(rootView, id);
      if (rateTipText == null) {
        break missingId;
      }

      id = R.id.recordPathText;
      TextView recordPathText = ViewBindings.findChildViewById(rootView, id);
      if (recordPathText == null) {
        break missingId;
      }

      id = R.id.settingTitleText;
      TextView settingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleText == null) {
        break missingId;
      }

      id = R.id.soundTitleText;
      TextView soundTitleText = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleText == null) {
        break missingId;
      }

      id = R.id.startPreviewButton;
      AppCompatButton startPreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (startPreviewButton == null) {
        break missingId;
      }

      id = R.id.startRecordButton;
      AppCompatButton startRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (startRecordButton == null) {
        break missingId;
      }

      id = R.id.startTalkButton;
      AppCompatButton startTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (startTalkButton == null) {
        break missingId;
      }

      id = R.id.stopPreviewButton;
      AppCompatButton stopPreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (stopPreviewButton == null) {
        break missingId;
      }

      id = R.id.stopRecordButton;
      AppCompatButton stopRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordButton == null) {
        break missingId;
      }

      id = R.id.stopTalkButton;
      AppCompatButton stopTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (stopTalkButton == null) {
        break missingId;
      }

      id = R.id.talkUrlEdit;
      EditText talkUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (talkUrlEdit == null) {
        break missingId;
      }

      id = R.id.talkUrlTitleText;
      TextView talkUrlTitleText = ViewBindings.findChildViewById(rootView, id);
      if (talkUrlTitleText == null) {
        break missingId;
      }

      // Final lookup; getting past this check means all 39 views were found.
      id = R.id.trafficText;
      TextView trafficText = ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many share a type, so swapping two of
      // the same type would still compile and silently bind the wrong views.
      return new ViewPreviewControlBinding(rootView, captureButton, captureText,
          closeHardDecodeButton, closeSmartButton, closeSoundButton, exitFishEyeButton,
          fish180Button, fish360Button, fishCycButton, fishCycSplButton, fishEyeTitleText,
          fishOriginButton, fishPlaButton, fishPtzButton, fishSemButton, getRateButton,
          halfRateButton, openFishEyeButton, openHardDecodeButton, openSmartButton, openSoundButton,
          playTitleText, previewUrlEdit, previewUrlTitleText, rateEdit, rateText, rateTipText,
          recordPathText, settingTitleText, soundTitleText, startPreviewButton, startRecordButton,
          startTalkButton, stopPreviewButton, stopRecordButton, stopTalkButton, talkUrlEdit,
          talkUrlTitleText, trafficText);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name in package:type/entry form. Example: if every view up to previewUrlTitleText is found
    // but rateEdit is not, id still equals R.id.rateEdit here, and the message ends with
    // id/rateEdit. This local String shares the label's name, which Java allows because labels
    // live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers of inflate see the same
    // exception type for a null parent and for a layout that lacks a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
