package VideoMonitor;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvarix.fourping.R;

import gaode.CameraResourceData;

/**
 * One row per camera, showing its name.
 */
public class VideodetailAdapter extends BaseQuickAdapter<CameraResourceData.DataBean, BaseViewHolder> {

    public VideodetailAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraResourceData.DataBean item) {

        TextView tv_device_name = helper.getView(R.id.tv_device_name);
        // A non-zero status sets the name colour to #008577. Status 0 sets the layout's text_dark,
        // so a reused row does not keep the online colour.
        if (item.status==0) {
            tv_device_name.setTextColor(ContextCompat.getColor(tv_device_name.getContext(), R.color.text_dark));
            helper.setText(R.id.tv_device_name, item.name);
        }else {
            tv_device_name.setTextColor(Color.parseColor("#008577"));
            helper.setText(R.id.tv_device_name, item.name);
        }
    }

}
