/*
 * Test screen for a WebSocket link: one button opens a socket, another opens the map screen, and a
 * third shuts the client down. connect() builds a new OkHttpClient and attaches
 * EchoWebSocketListener. When the socket opens, the listener sends one fixed patrol record as Gson
 * JSON wrapped in single quotes. Every later socket event is appended to the text view through
 * output(). The client field is shared between connect() and the stop button, so stopping only
 * acts after at least one connect.
 */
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
    /**
     * Replaced on each connect(), so the stop button reaches only the most recent client.
     */
    private OkHttpClient client;

    /**
     * Rebuilt inside onOpen, which OkHttp runs on its own thread, not the main thread.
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
                // The extra key and route string are read by NewBoxActivity1; finish() then drops
                // this screen so Back does not return here.
                intent.putExtra("pathvalue", "#/gwpc");
                intent.setClass(MyWebSocketActiviyt.this, NewBoxActivity1.class);
                startActivity(intent);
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
                // After the executor is shut down, this client cannot run new calls, so
                // reconnecting relies on connect() building a fresh client.
                client.dispatcher().executorService().shutdown();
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
                // Appends instead of replacing, so the view grows into a log with one event per
                // line.
                text.setText(text.getText().toString() + message + "\n");
            }
        });
    }

    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Built fresh on every open: fixed user and project values plus one PointBean holding
            // the two setP and setO strings.
            HashMap<String, Object> hashMap = new HashMap<>();
            pointBeans = new ArrayList<>();
            hashMap.put("createUser", "Admin");
            hashMap.put("userName", "Admin");
            PointBean p = new PointBean();
            p.setP("114.403179");
            p.setO("30.476788");
            pointBeans.add(p);
            // The list itself is stored, so Gson writes point as a JSON array with one element.
            hashMap.put("point", pointBeans);
            hashMap.put("patrolType", "3");
            hashMap.put("distance", "0");
            hashMap.put("startTime", "2022-09-15 00:00:00");
            hashMap.put("startPosition", "软件园");
            hashMap.put("bindNo", "1");
            hashMap.put("projectName", "管网");
            hashMap.put("problemNos", "1");
            // HashMap implements Serializable, so it fits buildJsonBody1's parameter. The frame is
            // the JSON text between single quotes, such as '{...}', not bare JSON. The log line
            // serializes the map a second time.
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
            // Replies to the peer's close with code 1000, normal closure, so the close handshake
            // can finish and onClosed can follow.
            webSocket.close(1000, null);
            output("onClosing: " + code + "/" + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            output("onClosed: " + code + "/" + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // getMessage() can be null, and string concatenation then appends the word null.
            output("onFailure: " + t.getMessage());
        }
    }

    private void connect() {
        // replaceFirst turns a base starting with https into wss and one starting with http into
        // ws. The fixed path is then joined directly, so the base is expected to end in a slash.
        Request request = new Request.Builder()
                .url(gaode.API.baseAPI.replaceFirst("http", "ws") + "websocket/siping-river/pridezo/Admin/2/")
                .build();
        client = new OkHttpClient();
        client.newWebSocket(request, new EchoWebSocketListener());
    }

    /**
     * 拼接json字符串
     */
    public static String buildJsonBody1(Serializable object) {
        // Serializes twice, once for the debug log and once for the return value; both give the
        // same text while the input is unchanged.
        Gson gson = new Gson();
        Log.d("jsonshuju", gson.toJson(object));
        return gson.toJson(object);
    }
}
