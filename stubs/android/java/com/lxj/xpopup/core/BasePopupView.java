// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Inflates its layout once and shows itself in a plain Dialog. */
public abstract class BasePopupView extends FrameLayout {
  public XPopupCallback popupCallback;
  private Dialog dialog;

  public BasePopupView(Context context) {
    super(context);
  }

  protected abstract int getImplLayoutId();

  protected void onCreate() {}

  public BasePopupView show() {
    if (dialog == null) {
      View.inflate(getContext(), getImplLayoutId(), this);
      onCreate();
      dialog = new Dialog(getContext());
      dialog.setContentView(this);
      dialog.setOnDismissListener(d -> {
        if (popupCallback != null) popupCallback.onDismiss(this);
      });
    }
    dialog.show();
    return this;
  }

  public void dismiss() {
    if (dialog != null) dialog.dismiss();
  }
}
