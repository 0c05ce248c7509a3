// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
  public CenterPopupView(Context context) {
    super(context);
  }
}
