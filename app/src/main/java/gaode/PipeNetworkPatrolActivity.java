/*
 * Fills in the hooks of MiriTroActivity, which runs the patrol itself; this class only chooses the
 * layouts, the type code and the problem form.
 */
package gaode;

import MiriTro.MiriTroActivity;

import com.obvarix.fourping.R;

/**
 * Pipe-network patrol (type 2): the flood-control patrol flow with the pipe layout, problem form
 * PredeclaredActivity and the end popup activity_predeclared_offpop.
 */
public class PipeNetworkPatrolActivity extends MiriTroActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_pipe_network_patrol;
    }

    @Override
    protected String patrolType() {
        return "2";
    }

    @Override
    protected Class<?> problemForm() {
        return PredeclaredActivity.class;
    }

    @Override
    protected String resultKey() {
        // Must match the key under which PredeclaredActivity returns the saved problem id.
        return "dataa";
    }

    @Override
    protected int endFormLayout() {
        return R.layout.activity_predeclared_offpop;
    }
}
