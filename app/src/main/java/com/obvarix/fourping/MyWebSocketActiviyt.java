package com.obvarix.fourping;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import gaode.NewBoxActivity1;
import gaode.PointBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class MyWebSocketActiviyt extends AppCompatActivity {
    private Button start;
    private TextView text;
    private Button btstart;
    private Button btstart1;
    private OkHttpClient client;

    /**
     * Replaced with a new list on every socket open.
     */
    private List<PointBean> pointBeans;//点位经纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_socket_activiyt);
        start = findViewById(R.id.start);
        text = findViewById(R.id.text);
        btstart = findViewById(R.id.btstart);
        btstart1 = findViewById(R.id.btstart1);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });
        btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // NewBoxActivity1 receives the route through the "pathvalue" extra.
                intent.putExtra("pathvalue", "#/gwpc");
                intent.setClass(MyWebSocketActiviyt.this, NewBoxActivity1.class);
                startActivity(intent);
                // Removes this screen from the back stack, so going back from the next screen
                // skips it.
                finish();
            }
        });
        btstart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the client only exists once connect() has run
                if (client == null) {
                    return;
                }
                // After the executor is shut down this client can't run new calls. Only a later
                // connect() replaces it.
                client.dispatcher().executorService().shutdown();
                // Drops pooled connections so none stay open after shutdown.
                client.connectionPool().evictAll();
            }
        });
    }

    /**
     * Socket callbacks run off the main thread, so the view update is posted to the UI thread.
     */
    private void output(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Appends to the text already shown; earlier messages are kept.
                text.setText(text.getText().toString() + message + "\n");
            }
        });
    }

    /**
     * Every callback writes into the on-screen log through output().
     */
    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // The list is built fresh, so each open sends exactly one point.
            pointBeans = new ArrayList<>();
            hashMap.put("createUser", "Admin");
            hashMap.put("userName", "Admin");
            PointBean p = new PointBean();
            p.setP("114.403179");
            p.setO("30.476788");
            pointBeans.add(p);
            hashMap.put("point", pointBeans);
            // Values go out as JSON strings, e.g. "3" and "0", not numbers.
            hashMap.put("patrolType", "3");
            hashMap.put("distance", "0");
            hashMap.put("startTime", "2022-09-15 00:00:00");
            hashMap.put("startPosition", "软件园");
            hashMap.put("bindNo", "1");
            hashMap.put("projectName", "管网");
            hashMap.put("problemNos", "1");
            // The sent frame is the JSON wrapped in single quotes; the logged copy below has no
            // quotes.
            webSocket.send("'" + buildJsonBody1(hashMap) + "'");
            Log.e("message格式是", buildJsonBody1(hashMap));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            output("onMessage: " + text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bs) {
            output("onMessage byteString: " + bs);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Replying with 1000 (normal closure) completes the close handshake so onClosed can
            // follow.
            webSocket.close(1000, null);
            output("onClosing: " + code + "/" + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            output("onClosed: " + code + "/" + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // getMessage() may be null, and then "null" is shown.
            output("onFailure: " + t.getMessage());
        }
    }

    private void connect() {
        Request request = new Request.Builder()
                .url(gaode.API.baseAPI.replaceFirst("http", "ws") + "websocket/siping-river/pridezo/Admin/2/")
                .build();
        // Each call creates a new client; the earlier one is not shut down here.
        client = new OkHttpClient();
        client.newWebSocket(request, new EchoWebSocketListener());
    }

    /**
     * 拼接json字符串
     */
    public static String buildJsonBody1(Serializable object) {
        // HashMap and Serializable beans both fit the parameter. The object is serialized twice,
        // once for the log and once for the result.
        Gson gson = new Gson();
        Log.d("jsonshuju", gson.toJson(object));
        return gson.toJson(object);
    }
}
