// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** PictureSelector's image loading done by Glide. */
public class GlideEngine implements ImageEngine {
  private static final GlideEngine INSTANCE = new GlideEngine();

  public static GlideEngine createGlideEngine() {
    return INSTANCE;
  }

  @Override
  public void loadImage(Context context, String url, ImageView imageView) {
    Glide.with(context).load(url).into(imageView);
  }

  /** Long images go to the scaling view, others to the image view. */
  @Override
  public void loadImage(Context context, String url, ImageView imageView,
      SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
    if (callback != null) callback.onShowLoading();
    Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (callback != null) callback.onHideLoading();
        if (longImageView != null && longImageView.getVisibility() == ImageView.VISIBLE) {
          longImageView.setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
          imageView.setImageBitmap(bitmap);
        }
      }

      @Override
      public void onLoadFailed(Drawable errorDrawable) {
        if (callback != null) callback.onHideLoading();
      }

      @Override
      public void onLoadCleared(Drawable placeholder) {}
    });
  }

  @Override
  public void loadFolderImage(Context context, String url, ImageView imageView) {
    Glide.with(context).load(url).centerCrop().into(imageView);
  }

  @Override
  public void loadGridImage(Context context, String url, ImageView imageView) {
    Glide.with(context).load(url).centerCrop().into(imageView);
  }
}
