/*
 * Supplies the five values MiriTroActivity asks its subclasses for: the layout, the patrol type,
 * the problem form class, the result key and the end form layout. All patrol behaviour is
 * inherited, so a change to MiriTroActivity reaches this patrol as well; only these overrides set
 * the two flows apart.
 */
package PrideZo;

import MiriTro.MiriTroActivity;

import com.obvarix.fourping.R;

/**
 * River patrol (type 1): the flood-control patrol flow with the river layout, problem form
 * PrideZoFillinActivity (its id comes back under "dataa") and the river end form.
 */
public class PrideZoActivity extends MiriTroActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_river_patrol;
    }

    @Override
    protected String patrolType() {
        return "1";
    }

    @Override
    protected Class<?> problemForm() {
        return PrideZoFillinActivity.class;
    }

    @Override
    protected String resultKey() {
        return "dataa";
    }

    @Override
    protected int endFormLayout() {
        return R.layout.activity_river_patrol_off;
    }
}
