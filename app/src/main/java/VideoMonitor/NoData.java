/*
 * A LinearLayout that inflates item_no_data into itself when it is created, so it can be added
 * directly wherever a list shows its empty state.
 */
package VideoMonitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obvarix.fourping.databinding.ItemNoDataBinding;

/**
 * Empty view for lists: the item_no_data icon and label.
 */
public class NoData extends LinearLayout {

    public NoData(Context context) {
        super(context);
        ItemNoDataBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
