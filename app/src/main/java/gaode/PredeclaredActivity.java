/*
 * Overrides only the layout and the patrol type of PrideZoFillinActivity; everything else,
 * including returning the problem id, comes from that class.
 */
package gaode;

import PrideZo.PrideZoFillinActivity;

import com.obvarix.fourping.R;

/**
 * Problem form of the pipe-network patrol: the river form with layout activity_predeclared and
 * patrol type 2; the saved problem id goes back under "dataa".
 */
public class PredeclaredActivity extends PrideZoFillinActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_predeclared;
    }

    @Override
    protected String patrolType() {
        return "2";
    }
}
