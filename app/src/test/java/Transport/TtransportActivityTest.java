package Transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;
import com.amap.api.navi.RouteActivity;
import com.blankj.utilcode.util.SPUtils;
import com.obvarix.fourping.ApiService;
import com.obvarix.fourping.R;
import com.obvarix.fourping.UserInfoTwo;
import gaode.API;
import gaode.NewBoxActivity1;
import gaode.WebSocketUtils;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StubServer;

/** J17: material transport of task 3001 (user Admin, id 1001) from its detail to the end-of-transport form. */
@RunWith(RobolectricTestRunner.class)
public class TtransportActivityTest {
    private StubServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("admin123".getBytes("UTF-8"))));
        UserInfoTwo login = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService.class).loginLocal("Admin", md5, "0000", "password", "all", "account").execute().body();
        SPUtils.getInstance().put("createUser", login.getUser_id());
        SPUtils.getInstance().put("access_token", login.getAccess_token());
    }

    @After
    public void stop() throws Exception {
        WebSocketUtils.getInstance().closeSocket();
        server.stop();
    }

    @Test
    public void transportRunsFromStartThroughTrackToTheOffForm() throws Exception {
        TtransportActivity activity = open();
        waitFor(() -> !ShadowLog.getLogsForTag("没有缓存").isEmpty() && WebSocketUtils.getInstance().client.isOpen());

        activity.findViewById(R.id.startBtn).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("起点 (43.17, 124.35)", route.getStringExtra(RouteActivity.EXTRA_START));
        assertEquals("终点 (43.26, 124.43)", route.getStringExtra(RouteActivity.EXTRA_END));
        assertEquals(2, server.transportStatus("3001"));

        fix(43.170, 124.350);
        fix(43.171, 124.351);
        waitFor(() -> points() == 1);
        assertEquals("速度:3.5米/秒", text(activity, R.id.tvsudu1));
        assertEquals("精度:8.0米", text(activity, R.id.tvjingdu1));
        assertEquals("Gps信号指数:9", text(activity, R.id.tvxinhaozhishu1));
        assertEquals("124.351", server.transportTrack("1001").getAsJsonArray("point").get(0).getAsJsonObject().get("p").getAsString());

        // With the socket closed, the next fix reopens it before sending.
        WebSocketUtils.getInstance().client.closeBlocking();
        fix(43.172, 124.352);
        waitFor(() -> points() == 2);

        activity.findViewById(R.id.startBtn1).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.startBtn11).performClick();
        assertEquals("点击了确认按钮", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());

        activity.findViewById(R.id.startBtn2).performClick();
        Intent offIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("3001", offIntent.getStringExtra("transportid"));
        TtransPortOffActivity off = Robolectric.buildActivity(TtransPortOffActivity.class, offIntent).setup().get();
        android.view.View description = off.findViewById(R.id.tvjieshu);
        description.performClick();
        assertEquals("运输说明不能为空", ShadowToast.getTextOfLatestToast());
        ((com.xuexiang.xui.widget.edittext.MultiLineEditText) off.findViewById(R.id.xuncha)).getEditText().setText("沙袋已送达");
        description.performClick();
        waitFor(() -> shadowOf(off).peekNextStartedActivity() != null);
        assertEquals(NewBoxActivity1.class.getName(), shadowOf(off).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, server.transportStatus("3001"));
        assertNull(server.transportTrack("1001"));
    }

    @Test
    public void cachedTransportKeepsStartFromDoingAnything() throws Exception {
        BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(API.baseAPI.replaceFirst("http", "ws") + "websocket/siping-floodprevention/materialdispatch/1001").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        replies.add(text);
                    }
                });
        socket.send("'{\"startTime\":\"2024-05-01 08:00:00\",\"distance\":\"0\"}'");
        assertTrue(replies.poll(10, TimeUnit.SECONDS) != null);
        socket.close(1000, null);

        TtransportActivity activity = open();
        waitFor(() -> !ShadowLog.getLogsForTag("有缓存").isEmpty());
        activity.findViewById(R.id.startBtn).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals(1, server.transportStatus("3001"));
    }

    private TtransportActivity open() {
        Intent intent = new Intent(app, TtransportActivity.class).putExtra("transportid", "3001");
        return Robolectric.buildActivity(TtransportActivity.class, intent).setup().get();
    }

    private void fix(double latitude, double longitude) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // past the client's update interval
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(3.5f);
        location.setAccuracy(8f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        location.setExtras(extras);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private int points() {
        return server.transportTrack("1001") == null ? 0 : server.transportTrack("1001").getAsJsonArray("point").size();
    }

    private static String text(TtransportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }
}
