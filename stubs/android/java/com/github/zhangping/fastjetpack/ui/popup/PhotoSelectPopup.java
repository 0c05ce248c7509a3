// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.ui.popup;

import android.content.Context;
import android.view.View;
import com.github.zhangping.fastjetpack.R;
import com.github.zhangping.fastjetpack.callback.CommonCallback;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Take photo / album / album (multiple) choice. A click calls back onClickView(button, this) and
 * onFinish("camera" or "album"); the caller dismisses the popup.
 */
public class PhotoSelectPopup extends CenterPopupView {
  private CommonCallback<Object> callback;

  public PhotoSelectPopup(Context context) {
    super(context);
  }

  @SuppressWarnings("unchecked")
  public void setOnClickCallback(CommonCallback<?> callback) {
    this.callback = (CommonCallback<Object>) callback;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.fastjetpack_popup_photo_select;
  }

  @Override
  protected void onCreate() {
    findViewById(R.id.btnTakePhoto).setOnClickListener(v -> click(v, "camera"));
    findViewById(R.id.btnAlbum).setOnClickListener(v -> click(v, "album"));
    findViewById(R.id.btnAlbumM).setOnClickListener(v -> click(v, "album"));
  }

  private void click(View v, String type) {
    if (callback == null) return;
    callback.onClickView(v, this);
    callback.onFinish(type);
  }
}
