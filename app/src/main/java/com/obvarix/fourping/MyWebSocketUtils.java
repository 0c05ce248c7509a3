/*
 * getInstance creates one shared instance on first use under the class lock, so concurrent first
 * calls still build only one. The public constructor can still make separate instances.
 */
package com.obvarix.fourping;

import okhttp3.Request;

/**
 * Holds one fixed socket Request, built when the instance is made.
 */
public class MyWebSocketUtils {

    private String TAG = "MyWebSocket";
    private StringBuilder sb = new StringBuilder();
    private static MyWebSocketUtils instance = null;
    public Request request;
    public MyWebSocketUtils() {
        // Uses the same ws conversion and path as MyWebSocketActiviyt.connect().
        this.request = new Request.Builder()
                .url(gaode.API.baseAPI.replaceFirst("http", "ws") + "websocket/siping-river/pridezo/Admin/2/")
                .build();
    }

    public synchronized static MyWebSocketUtils getInstance(){
        if (instance==null){
            instance=new MyWebSocketUtils();
        }
        return instance;
    }
}
