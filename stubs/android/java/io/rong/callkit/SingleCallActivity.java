// Stand-in for the Rong Cloud call kit (io.rong.callkit): the plain call screen, showing the target
// and media type. Needs <activity android:name="io.rong.callkit.SingleCallActivity"/>.
package io.rong.callkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SingleCallActivity extends Activity {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_MEDIA_TYPE = "mediaType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("呼叫: " + getIntent().getStringExtra(EXTRA_TARGET_ID)
                + "\n" + getIntent().getStringExtra(EXTRA_MEDIA_TYPE));
        setContentView(text);
    }
}
