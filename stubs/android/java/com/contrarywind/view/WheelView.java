// Stand-in for the Android-PickerView wheel (com.contrarywind.view): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A picker wheel; the app only places it in a layout and calls nothing on it. */
public class WheelView extends View {
    /**
     * Draws nothing, unlike the library's wheel, which draws and scrolls its items.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
