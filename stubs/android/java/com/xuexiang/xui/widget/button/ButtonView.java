// Stand-in for the XUI library (com.xuexiang.xui): only the members this app calls.
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text that acts as a button. */
public class ButtonView extends AppCompatTextView {
    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
