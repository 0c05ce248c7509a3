// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.callback;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class SimpleXPopupCallback implements XPopupCallback {
  @Override
  public void onShow(BasePopupView popupView) {}

  @Override
  public void onDismiss(BasePopupView popupView) {}
}
