/*
 * Inherits all lifecycle behavior from Service; its onBind hands clients no IBinder.
 */
package com.obvarix.fourping;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Placeholder service type for MyWebSocketActiviyt1; it offers no binding.
 */
public class WebSocketService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
