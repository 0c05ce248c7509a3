// Stand-in for the AMap navigation SDK (com.amap.api.navi): the route page, a plain screen that
// shows the start and end it was given. Needs <activity android:name="com.amap.api.navi.RouteActivity"/>.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class RouteActivity extends Activity {
    public static final String EXTRA_START = "start";
    public static final String EXTRA_END = "end";
    public static final String EXTRA_WAYS = "ways";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_INNER_VOICE = "innerVoice";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("起点: " + intent.getStringExtra(EXTRA_START)
                + "\n终点: " + intent.getStringExtra(EXTRA_END)
                + "\n途经点: " + intent.getIntExtra(EXTRA_WAYS, 0)
                + "\n" + intent.getStringExtra(EXTRA_TYPE)
                + (intent.getBooleanExtra(EXTRA_INNER_VOICE, false) ? "\n语音播报" : ""));
        setContentView(text);
    }
}
