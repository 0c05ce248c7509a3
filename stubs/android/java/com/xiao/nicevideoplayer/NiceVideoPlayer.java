// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player's frame; the app only places it in a layout and calls nothing on it. */
public class NiceVideoPlayer extends FrameLayout {
    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
