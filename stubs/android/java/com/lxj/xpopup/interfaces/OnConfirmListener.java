// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Run when the confirm button of a confirm popup is pressed. */
public interface OnConfirmListener {
    void onConfirm();
}
