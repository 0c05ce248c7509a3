/*
 * Drives the transport screen end to end against a StubServer on a random port, signed in as
 * Admin. The tests check the route intent, the transport status on the server, the track points
 * sent over the shared websocket, and the end-of-transport form. Before signing in, each test
 * points all three API base URLs at the server. Afterwards it closes the shared socket and the
 * server, so the singleton carries no connection into the next test. Helpers feed GPS fixes
 * through the shadow LocationManager and poll the main looper until a condition holds or five
 * seconds pass.
 */
package Transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static harness.Session.field;
import static harness.Session.openFrom;
import static harness.Session.photo;
import static harness.Session.pick;
import static harness.Session.signIn;
import static harness.Session.toast;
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvarix.fourping.MainActivity;
import com.obvarix.fourping.R;
import gaode.API;
import gaode.NewBoxActivity1;
import gaode.WebSocketUtils;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Material transport of task 3001 (user Admin) from the portal's gomaterialtransport to the end-of-transport form. */
@RunWith(RobolectricTestRunner.class)
public class TtransportActivityTest {
    private StubServer server;
    private Application app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        // All three base URLs are chained to the same server, so a request through any of them
        // reaches it.
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        main = signIn("Admin", "admin123");
    }

    @After
    public void stop() throws Exception {
        // The socket is a process-wide singleton. Closing it here, which also clears its waiting
        // message, keeps the next test from finding this test's connection already open.
        WebSocketUtils.getInstance().closeSocket();
        server.stop();
    }

    @Test
    public void transportRunsFromStartThroughTrackToTheOffForm() throws Exception {
        ActivityController<TtransportActivity> screen = open();
        TtransportActivity activity = screen.get();
        // 开始运输 is clicked only after the screen has logged 没有缓存 and the shared socket is open. The
        // other tests show that a 有缓存 result or a refused check leaves the button doing nothing.
        waitFor(() -> !ShadowLog.getLogsForTag("没有缓存").isEmpty() && WebSocketUtils.getInstance().client.isOpen());

        activity.findViewById(R.id.startBtn).performClick();
        Intent route = awaitRoute();
        assertEquals("起点 (43.17, 124.35)", route.getStringExtra(RouteActivity.EXTRA_START));
        assertEquals("终点 (43.26, 124.43)", route.getStringExtra(RouteActivity.EXTRA_END));
        // Status is 2 after the start, against 1 when nothing has started and 3 after the end form
        // is submitted.
        assertEquals(2, server.transportStatus("3001"));

        // Two fixes yield one stored point: after them the track holds a single point whose p is
        // the second fix's longitude, 124.351.
        fix(43.170, 124.350);
        fix(43.171, 124.351);
        waitFor(() -> points() == 1);
        // The labels show the values set in fix: speed 3.5, accuracy 8.0, and 9 from the
        // satellites extra.
        assertEquals("速度:3.5米/秒", text(activity, R.id.tvsudu1));
        assertEquals("精度:8.0米", text(activity, R.id.tvjingdu1));
        assertEquals("Gps信号指数:9", text(activity, R.id.tvxinhaozhishu1));
        assertEquals("124.351", server.transportTrack("Admin").getAsJsonArray("point").get(0).getAsJsonObject().get("p").getAsString());

        // With the socket closed, the next fix reopens it before sending.
        WebSocketUtils.getInstance().client.closeBlocking();
        fix(43.172, 124.352);
        // The count reaching 2 shows that the third fix went out on the reopened connection and
        // was not lost with the closed one.
        waitFor(() -> points() == 2);

        // startBtn1 opens a confirmation dialog; its confirm button shows a toast and dismisses
        // the dialog.
        activity.findViewById(R.id.startBtn1).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.startBtn11).performClick();
        assertEquals("点击了确认按钮", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());

        activity.findViewById(R.id.startBtn2).performClick();
        // The end form is started from the activity itself, so it is read from the activity's
        // shadow, unlike the route page.
        Intent offIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("3001", offIntent.getStringExtra("transportid"));
        // Building the form with the captured intent carries the transportid extra into it.
        TtransPortOffActivity off = Robolectric.buildActivity(TtransPortOffActivity.class, offIntent).setup().get();
        android.view.View description = off.findViewById(R.id.tvjieshu);
        // With the description still empty, submitting is refused with a toast.
        description.performClick();
        assertEquals("运输说明不能为空", ShadowToast.getTextOfLatestToast());
        ((com.xuexiang.xui.widget.edittext.MultiLineEditText) off.findViewById(R.id.xuncha)).getEditText().setText("沙袋已送达");
        RecyclerView grid = off.findViewById(R.id.mRecyclerView);
        pick(grid, photo());
        pick(grid, photo());
        // Waits until the form's links map holds both uploaded photos; the check for two
        // recordPics below depends on that.
        waitFor(() -> ((java.util.Map<?, ?>) field(off, "links")).size() == 2);
        description.performClick();
        waitFor(() -> "提交成功".equals(toast()));
        assertEquals(NewBoxActivity1.class.getName(), shadowOf(off).getNextStartedActivity().getComponent().getClassName());
        // Status 3 marks the transport ended, the description and two comma-separated pictures are
        // stored, and no Admin track is left.
        assertEquals(3, server.transportStatus("3001"));
        JsonObject task = detail("3001");
        assertEquals("沙袋已送达", task.get("description").getAsString());
        assertEquals(2, task.get("recordPics").getAsString().split(",").length);
        assertNull(server.transportTrack("Admin"));

        // The screen is left: later fixes send nothing, and the user's next transport starts.
        screen.pause().stop().destroy();
        nextTransportStartsAfterAFix();
    }

    @Test
    public void reportAfterTheEndIsRefusedAndTheEndedTransportLeavesNoTrack() throws Exception {
        ActivityController<TtransportActivity> screen = open();
        TtransportActivity activity = screen.get();
        waitFor(() -> !ShadowLog.getLogsForTag("没有缓存").isEmpty() && WebSocketUtils.getInstance().client.isOpen());
        activity.findViewById(R.id.startBtn).performClick();
        awaitRoute();
        fix(43.170, 124.350);
        fix(43.171, 124.351);
        waitFor(() -> points() == 1);

        // startBtnjieshu ends the transport on the server directly. A later submit from the end
        // form is then answered with the server's error text, and the form stays open.
        activity.findViewById(R.id.startBtnjieshu).performClick();
        waitFor(() -> server.transportStatus("3001") == 3);
        activity.findViewById(R.id.startBtn2).performClick();
        TtransPortOffActivity off = Robolectric.buildActivity(TtransPortOffActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((com.xuexiang.xui.widget.edittext.MultiLineEditText) off.findViewById(R.id.xuncha)).getEditText().setText("沙袋已送达");
        off.findViewById(R.id.tvjieshu).performClick();
        // The failure toast is 提交失败 followed by the server's message.
        waitFor(() -> "提交失败transport already finished".equals(toast()));
        assertFalse(off.isFinishing());

        // One more fix arrives while the ended transport's screen is still open; leaving the
        // screen afterwards must still leave no track for the next transport.
        fix(43.172, 124.352);
        screen.pause().stop().destroy();
        nextTransportStartsAfterAFix();
    }

    /** A fix after the ended transport's screen is gone adds no cached track, so 开始运输 of the next one opens the route page. */
    private void nextTransportStartsAfterAFix() throws Exception {
        // No event comes when nothing is sent, so the test sleeps a fixed second and drains the
        // looper before checking that no track was stored.
        fix(43.173, 124.353);
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertNull(server.transportTrack("Admin"));
        TtransportActivity next = open().get();
        // The count must reach 2 because the log still holds the earlier screen's 没有缓存 entry; this
        // waits for the new screen's own check.
        waitFor(() -> ShadowLog.getLogsForTag("没有缓存").size() == 2);
        next.findViewById(R.id.startBtn).performClick();
        awaitRoute();
    }

    /** The next route page started through the application context; the screens' own starts are passed over. */
    private Intent nextRoute() {
        // Each call uses up one recorded start, so intents passed over here are gone for later
        // calls. Returns null once none are left.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if (RouteActivity.class.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    private Intent awaitRoute() throws InterruptedException {
        // A one-element array lets the lambda hand the found intent back out, since a lambda
        // cannot assign a local variable.
        Intent[] route = new Intent[1];
        waitFor(() -> (route[0] = nextRoute()) != null);
        return route[0];
    }

    private JsonObject detail(String id) throws Exception {
        // Sends the access token saved at sign-in as a bearer Blade-Auth header and returns the
        // data object of the reply.
        okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(API.baseAPI + "api/transport/detail?id=" + id)
                .header("Blade-Auth", "bearer " + SPUtils.getInstance().getString("access_token")).build()).execute();
        return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void cachedTransportKeepsStartFromDoingAnything() throws Exception {
        BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        // Before the screen opens, a separate OkHttp client sends a start record on the Admin
        // websocket path, so the server holds a cached transport.
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(API.baseAPI.replaceFirst("http", "ws") + "websocket/siping-floodprevention/materialdispatch/Admin").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        replies.add(text);
                    }
                });
        // The JSON payload is also wrapped in single quotes. The test then waits up to ten seconds
        // for any reply before it opens the screen.
        socket.send("'{\"startTime\":\"2024-05-01 08:00:00\",\"distance\":\"0\"}'");
        assertTrue(replies.poll(10, TimeUnit.SECONDS) != null);
        socket.close(1000, null);

        ActivityController<TtransportActivity> screen = open();
        TtransportActivity activity = screen.get();
        // This time the screen logs 有缓存, and the click below must neither start the route page nor
        // move the status off 1.
        waitFor(() -> !ShadowLog.getLogsForTag("有缓存").isEmpty() && WebSocketUtils.getInstance().client.isOpen());
        activity.findViewById(R.id.startBtn).performClick();
        // The expected outcome is that nothing happens, so a fixed wait and one drain are used
        // instead of polling.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(nextRoute());
        assertEquals(1, server.transportStatus("3001"));

        // Leaving the screen closes its socket.
        screen.pause().stop().destroy();
        // The socket closes asynchronously, so the test polls until it reports closed.
        waitFor(() -> WebSocketUtils.getInstance().client.isClosed());
    }

    /** The server restarted and forgot the session: detail and cache check are refused, and 开始运输 starts nothing. */
    @Test
    public void refusedDetailShowsFailureAndStartStaysIdle() throws Exception {
        // The restarted server listens on a new port, so the base URLs are repointed; the token
        // saved at sign-in is no longer accepted.
        server.stop();
        server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
        TtransportActivity activity = open().get();
        waitFor(() -> "运输信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.startBtn).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // llstartBtn2 staying GONE shows that the start path did not run.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.llstartBtn2).getVisibility());
        assertNull(nextRoute());
        assertEquals(1, server.transportStatus("3001"));
    }

    private ActivityController<TtransportActivity> open() throws Exception {
        return openFrom(main, "gomaterialtransport", "3001");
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
        // The satellites extra is what the screen shows as the Gps signal index, 9 in the first
        // test.
        extras.putInt("satellites", 9);
        location.setExtras(extras);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private int points() {
        // Zero when the server holds no track for Admin, so this can be polled before the first
        // point arrives.
        return server.transportTrack("Admin") == null ? 0 : server.transportTrack("Admin").getAsJsonArray("point").size();
    }

    private static String text(TtransportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to five seconds and drains the main looper each round so that
        // callbacks posted there run. A timeout fails the test with "timed out".
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }
}
