// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup: its content (inflated from getImplLayoutId(), or added in onCreate()) is made on the
 * first show(), and it is shown inside a plain Dialog.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnTouchOutside = true;
    private boolean autoOpenSoftInput;
    private XPopupCallback callback;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Called by XPopup.Builder with its settings. */
    public void configure(boolean dismissOnTouchOutside, boolean autoOpenSoftInput, XPopupCallback callback) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.callback = callback;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext());
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.getWindow().setSoftInputMode(autoOpenSoftInput
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onDismiss(this);
        });
        dialog.show();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (isShow()) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
