/*
 * onCreate only inflates the layout and does no view lookups or service setup. The text views, the
 * WebSocketService reference and the point list therefore stay null after creation.
 */
package com.obvarix.fourping;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gaode.PointBean;

import java.util.List;

public class MyWebSocketActiviyt1 extends AppCompatActivity {
    private TextView tvMessage;
    private TextView btnSend;
    private TextView btnClose;

    WebSocketService webSocketService;

    private List<PointBean> pointBeans;//点位经纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_socket_activiyt1);
    }
}
