// Stand-in for the Rong Cloud IM SDK (io.rong.imlib): only the members this app calls.
// connect accepts only a token the backend issued: it asks GET {API.baseAPI}api/rong/check?token=T
// on okhttp's background thread and answers on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import gaode.API;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RongIMClient {
    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(ConnectionErrorCode errorCode);

        void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_NET_UNAVAILABLE }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public enum ConnectionStatus {
        NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), UNCONNECTED(2), TOKEN_INCORRECT(4);

        private final int value;

        ConnectionStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static volatile ConnectionStatus status = ConnectionStatus.UNCONNECTED;

    private RongIMClient() {}

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            status = ConnectionStatus.TOKEN_INCORRECT;
            onMain(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        status = ConnectionStatus.CONNECTING;
        HttpUrl url = HttpUrl.get(API.baseAPI + "api/rong/check").newBuilder().addQueryParameter("token", token).build();
        HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                status = ConnectionStatus.NETWORK_UNAVAILABLE;
                onMain(() -> callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String userId = null;
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    if (body.optInt("code") == 200) userId = body.optString("userId");
                } catch (org.json.JSONException ignored) {
                    // An unreadable answer counts as a rejected token.
                } finally {
                    response.close();
                }
                String connectedId = userId;
                status = connectedId != null ? ConnectionStatus.CONNECTED : ConnectionStatus.TOKEN_INCORRECT;
                onMain(() -> {
                    if (connectedId != null) {
                        // This is reported at once and opens no local store, unlike the Rong SDK,
                        // which opens its local message database while connecting and reports the
                        // outcome through this callback.
                        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                        callback.onSuccess(connectedId);
                    } else {
                        callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    }
                });
            }
        });
    }
}
