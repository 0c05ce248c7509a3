// Stand-in for the XUI library (com.xuexiang.xui): only the members this app calls.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A bar with a back part on the left, the title (android:text) in the middle and a right part. */
public class TitleBar extends LinearLayout {
    private final TextView left;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        left = new TextView(context);
        left.setText("<");
        left.setTextSize(18);
        left.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        TextView right = new TextView(context);
        right.setPadding(pad, pad, pad, pad);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
        return this;
    }
}
