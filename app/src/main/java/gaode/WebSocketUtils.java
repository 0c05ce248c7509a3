/*
 * Keeps one process-wide WebSocket client behind a lazily created singleton, and lets callers send
 * text without checking whether the socket is open. startSocket keeps a live client for the same
 * url and otherwise goes through initSocket, which closes the old client before building a new
 * one. The inner Client parks a send made while not open in the shared pending field and sends it
 * from onOpen. closeSocket clears that field, so a message queued for an old connection never
 * reaches the next one.
 */
package gaode;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * One shared websocket for patrol and transport tracking. A message sent before the socket is
 * open waits and goes out once it opens (only the newest one is kept).
 */
public class WebSocketUtils {
    private static final String TAG = "WebSocketUtils";
    private static WebSocketUtils instance;
    public WebSocketClient client;
    /**
     * Volatile because send writes it on the caller's thread and onOpen reads it on the library's
     * connection thread; each write replaces the one before.
     */
    private volatile String pending;

    public static synchronized WebSocketUtils getInstance() {
        if (instance == null) {
            instance = new WebSocketUtils();
        }
        return instance;
    }

    /**
     * Closes any previous socket, then makes a client for url and starts connecting.
     */
    public void initSocket(String url) {
        closeSocket();
        client = new Client(URI.create(url));
        client.connect();
    }

    /**
     * Connects to url unless the socket is already open or connecting to that url.
     */
    public void startSocket(String url) {
        if (client != null && !client.isClosed() && !client.isClosing() && client.getURI().toString().equals(url)) {
            return;
        }
        initSocket(url);
    }

    public void sendMessage(String message) {
        if (client != null) {
            client.send(message);
        }
    }

    public void closeSocket() {
        // Cleared before closing so that no later onOpen sends a message that was waiting for the
        // old connection.
        pending = null;
        if (client != null) {
            client.close();
        }
    }

    private class Client extends WebSocketClient {
        Client(URI uri) {
            super(uri);
        }

        // A closed client reconnects instead of throwing "not reuseable".
        @Override
        public void connect() {
            if (isClosed() || isClosing()) {
                reconnect();
            } else {
                super.connect();
            }
        }

        @Override
        public void send(String text) {
            if (isOpen()) {
                super.send(text);
            } else {
                // Only the newest unsent text is kept, so an earlier one waiting here is dropped.
                // Nothing in send starts a connection.
                pending = text;
            }
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            Log.d(TAG, "连接成功 " + getURI());
            // Read and cleared before sending, so that the send below finds the socket open and
            // sends the text instead of parking it again.
            String message = pending;
            pending = null;
            if (message != null) {
                send(message);
            }
        }

        @Override
        public void onMessage(String message) {
            Log.d(TAG, "服务器返回数据：" + message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Log.d(TAG, "连接关闭 " + code + " " + reason);
        }

        @Override
        public void onError(Exception ex) {
            Log.e(TAG, "连接错误", ex);
        }
    }
}
