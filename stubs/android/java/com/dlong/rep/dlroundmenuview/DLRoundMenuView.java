// Stand-in for the DLRoundMenuView library (com.dlong.rep.dlroundmenuview): only the members this app calls.
package com.dlong.rep.dlroundmenuview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A round direction pad; the app only places it in layouts and sets no listeners on it. */
public class DLRoundMenuView extends View {
    /**
     * Draws nothing, unlike the library's view, which draws a round menu of direction buttons.
     */
    public DLRoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
