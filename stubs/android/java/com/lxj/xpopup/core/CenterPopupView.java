// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup shown in the middle of the screen (where a Dialog puts its content). */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
