// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.app.base;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.List;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * Creates the ViewModel named by the first type argument, binds layoutId() and calls
 * initView then createObserver. Also a loading dialog, custom popups and photo taking/picking.
 */
public abstract class BaseAppActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends AppCompatActivity {
  private static final String FILE_PROVIDER_AUTHORITY = "com.obvarix.fourping.fileprovider";

  protected VM mViewModel;
  protected DB mDatabind;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private ProgressDialog loadingDialog;
  private BasePopupView customPopup;
  private File photoFile;
  private Uri photoUri;
  private ValueCallback<Uri> photoCallback;
  private ValueCallback<List<Uri>> albumCallback;

  private final ActivityResultLauncher<Uri> takePicture =
      registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onPhotoTaken);
  private final ActivityResultLauncher<String> pickOne =
      registerForActivityResult(new ActivityResultContracts.GetContent(),
          uri -> onAlbumPicked(uri == null ? Collections.emptyList() : Collections.singletonList(uri)));
  private final ActivityResultLauncher<String> pickMany =
      registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), this::onAlbumPicked);

  public abstract int layoutId();

  public void initView(Bundle savedInstanceState) {}

  public void createObserver() {}

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Class<VM> vmClass = (Class<VM>)
        ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    // Plain factory: activity 1.2.4's default one needs KeyedFactory, gone from lifecycle 2.6.1.
    mViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(vmClass);
    mDatabind = DataBindingUtil.setContentView(this, layoutId());
    if (mDatabind != null) mDatabind.setLifecycleOwner(this);
    initView(savedInstanceState);
    createObserver();
  }

  public DB getMDatabind() {
    return mDatabind;
  }

  public int getColorById(int colorId) {
    return ContextCompat.getColor(this, colorId);
  }

  public void showLoading(String message) {
    if (loadingDialog == null) {
      loadingDialog = new ProgressDialog(this);
      loadingDialog.setCancelable(false);
    }
    loadingDialog.setMessage(message);
    loadingDialog.show();
  }

  public void changeLoadingTitle(String title) {
    if (loadingDialog != null) loadingDialog.setMessage(title);
  }

  public boolean isShowLoading() {
    return loadingDialog != null && loadingDialog.isShowing();
  }

  public void dismissLoading() {
    if (loadingDialog != null) loadingDialog.dismiss();
  }

  /** Closes the loading dialog after delay ms, then runs block. */
  public void dismissLoading(long delay, Runnable block) {
    handler.postDelayed(() -> {
      dismissLoading();
      block.run();
    }, delay);
  }

  public void showCustomPopup(BasePopupView popupView, XPopupCallback callback) {
    customPopup = new XPopup.Builder(this).setPopupCallback(callback).asCustom(popupView).show();
  }

  public void dismissPopup() {
    if (customPopup != null) customPopup.dismiss();
  }

  /** Takes a photo with the camera app; callback gets its content uri, or null if none was taken. */
  public void launchTakePhoto(ValueCallback<Uri> callback) {
    try {
      File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "photo");
      dir.mkdirs();
      photoFile = File.createTempFile("IMG_", ".jpg", dir);
    } catch (IOException e) {
      callback.onReceiveValue(null);
      return;
    }
    photoUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, photoFile);
    photoCallback = callback;
    takePicture.launch(photoUri);
  }

  /** Picks one image (or several if multiple); callback gets their uris, empty if none. */
  public void launchPhotoFromAlbum(boolean multiple, ValueCallback<List<Uri>> callback) {
    albumCallback = callback;
    (multiple ? pickMany : pickOne).launch("image/*");
  }

  /** launchTakePhoto for a WebView file chooser: an array of one uri, or null. */
  public void openCamera(ValueCallback<Uri[]> callback) {
    launchTakePhoto(uri -> callback.onReceiveValue(uri == null ? null : new Uri[] {uri}));
  }

  /** Single-image launchPhotoFromAlbum for a WebView file chooser: an array of one uri, or null. */
  public void openAlbum(ValueCallback<Uri[]> callback) {
    launchPhotoFromAlbum(false, uris -> callback.onReceiveValue(uris.isEmpty() ? null : uris.toArray(new Uri[0])));
  }

  private void onPhotoTaken(Boolean taken) {
    ValueCallback<Uri> callback = photoCallback;
    photoCallback = null;
    boolean ok = Boolean.TRUE.equals(taken) && photoFile.length() > 0;
    if (!ok) photoFile.delete();
    if (callback != null) callback.onReceiveValue(ok ? photoUri : null);
  }

  private void onAlbumPicked(List<Uri> uris) {
    ValueCallback<List<Uri>> callback = albumCallback;
    albumCallback = null;
    if (callback != null) callback.onReceiveValue(uris == null ? Collections.emptyList() : uris);
  }

  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    dismissLoading();
    super.onDestroy();
  }
}
