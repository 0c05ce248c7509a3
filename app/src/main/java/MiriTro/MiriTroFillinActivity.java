/*
 * Reuses the whole PrideZoFillinActivity form and replaces only the three values it asks
 * subclasses for: the layout, the patrol type and the result key. All form behaviour comes from
 * the base class.
 */
package MiriTro;

import PrideZo.PrideZoFillinActivity;

import com.obvarix.fourping.R;

/**
 * Problem form of the flood-control patrol: the river form with its own layout, patrol type 3,
 * and the saved problem id returned under "dataa11".
 */
public class MiriTroFillinActivity extends PrideZoFillinActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_flood_controlresponse_fillin;
    }

    @Override
    protected String patrolType() {
        return "3";
    }

    @Override
    protected String resultKey() {
        return "dataa11";
    }
}
