/*
 * A plain TextureView subclass with the three standard view constructors, so it can be built in
 * code or inflated from layout XML with attributes and a default style; it adds no behaviour of
 * its own.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface the camera stream is drawn on in the video screen; the player takes its
 * SurfaceTexture once the view is laid out.
 */
public class PlayTextureView extends TextureView {
  public PlayTextureView(Context context) {
    super(context);
  }

  public PlayTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
