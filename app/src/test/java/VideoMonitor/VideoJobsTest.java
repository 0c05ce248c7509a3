/*
 * Exercises the video-monitoring screens against a StubServer: the camera list and its offline
 * toast, the stream preview with its pan-tilt pads, and the map of camera markers. It also covers
 * how each screen behaves when the server no longer accepts the session or when location
 * permission is missing. All base URLs point at the server. Results are checked through the
 * server's recorded PTZ commands, toasts, log tags and private fields read by reflection.
 */
package VideoMonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static harness.Session.field;
import static harness.Session.toast;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.obvarix.fourping.R;

import gaode.API;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The tall h2000dp screen lets the list lay out every row as a child view, which row() searches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VideoJobsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
        harness.Session.signIn("Admin", "admin123");
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    // The list shows the server's cameras; offline rows toast, online rows open the preview.
    @Test
    public void cameraListOpensPreviewOfOnlineCamerasOnly() throws Exception {
        // The list is built with no extras; settle waits for three rows and then drains a little
        // longer.
        Activity list = Robolectric.buildActivity(VideodetailActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);

        // 示例堤段 is offline, so it shows a toast and starts nothing. 示例泵站 is online and starts
        // VideoActivity with its code cam-002.
        row(rv, "示例堤段").performClick();
        assertEquals("当前设备离线,无法查看视频监控", toast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        row(rv, "示例泵站").performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("cam-002", preview.getStringExtra("indexcode"));
    }

    // The preview reached from the list plays the stream; the pads send press (0) and release (1).
    @Test
    public void previewPlaysStreamAndPadsMoveCamera() throws Exception {
        Activity list = Robolectric.buildActivity(VideodetailActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // 示例闸口 is cam-001, as the PTZ checks below confirm.
        row(rv, "示例闸口").performClick();
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        Activity video = screen.get();
        // settle waits for the URL reply, then await waits for the player's success log, which
        // comes later.
        settle(() -> !ShadowLog.getLogsForTag("成功获取到的监控url数据").isEmpty());
        await(() -> !ShadowLog.getLogsForTag("海康监控成功SUCCESS").isEmpty());

        // The surface comes after the stream reply: the player draws on it.
        Object player = field(video, "hatomPlayer");
        SurfaceTexture surface = new SurfaceTexture(0);
        ((TextureView) video.findViewById(R.id.textureView)).getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 360);
        assertSame(surface, field(player, "surfaceTexture"));

        // The server reports only the last command for a camera, so each touch is checked before
        // the next one replaces it.
        View top = video.findViewById(R.id.top);
        touch(top, MotionEvent.ACTION_DOWN);
        settle(() -> ptz("cam-001", "UP", "0"));
        touch(top, MotionEvent.ACTION_UP);
        settle(() -> ptz("cam-001", "UP", "1"));
        touch(video.findViewById(R.id.llshoot), MotionEvent.ACTION_DOWN);
        settle(() -> ptz("cam-001", "ZOOM_OUT", "0"));
        assertEquals(20, server.lastPtz("cam-001").get("speed").getAsInt());

        // Leaving the preview stops the stream.
        screen.pause().stop().destroy();
        assertFalse((Boolean) field(player, "playing"));
    }

    // The server restarted and forgot the session: list, map and preview are refused and say so or stay empty.
    @Test
    public void refusedSessionLeavesScreensStanding() throws Exception {
        // The restarted server listens on a new port, so the base URLs are repointed and the token
        // saved at sign-in is no longer accepted.
        server.stop();
        server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();

        Activity list = Robolectric.buildActivity(VideodetailActivity.class).setup().get();
        await(() -> "加载失败".equals(toast()));
        // The adapter is still null after the refusal, so the list shows no rows.
        assertNull(((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter());

        // Permissions are granted here so that the map gets past waiting for them; the empty
        // marker list then comes from the refused request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Activity map = Robolectric.buildActivity(VideoMonitorActivity.class).setup().get();
        // When no markers arrive there is nothing to wait for, so the test sleeps half a second
        // and drains the looper before counting.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((MapView) map.findViewById(R.id.mapView)).getMap().getMarkers().size());

        // The preview is opened directly, with the saved token in haikangtoken, and the refusal
        // shows as 加载失败401.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("indexcode", "cam-001").putExtra("haikangcode", "cam-001")
                .putExtra("haikangtoken", SPUtils.getInstance().getString("access_token"));
        Robolectric.buildActivity(VideoActivity.class, intent).setup();
        await(() -> "加载失败401".equals(toast()));
    }

    @Test
    public void previewOfOfflineCameraShowsServerRefusal() throws Exception {
        // cam-003 is offline: the URL request is answered, but with an error that the toast shows
        // after 加载失败, and the player never logs success.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("indexcode", "cam-003").putExtra("haikangcode", "cam-003")
                .putExtra("haikangtoken", SPUtils.getInstance().getString("access_token"));
        Robolectric.buildActivity(VideoActivity.class, intent).setup();
        settle(() -> !ShadowLog.getLogsForTag("成功获取到的监控url数据").isEmpty());
        await(() -> "加载失败camera offline".equals(toast()));
        assertTrue(ShadowLog.getLogsForTag("海康监控成功SUCCESS").isEmpty());
    }

    // One marker per camera; a tap opens VideoActivity2 for that marker's camera, whose button opens its preview.
    @Test
    public void mapMarkerOpensItsOwnCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Activity map = Robolectric.buildActivity(VideoMonitorActivity.class).setup().get();
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // Marker titles are 地址： followed by each camera's code.
        settle(() -> aMap.getMarkers().size() >= 3);
        List<Marker> markers = aMap.getMarkers();
        assertEquals(new HashSet<>(Arrays.asList("地址：cam-001", "地址：cam-002", "地址：cam-003")),
                markers.stream().map(Marker::getTitle).collect(Collectors.toSet()));

        // The pump marker is found by its latitude 43.18 and must sit at longitude 124.38. Tapping
        // it starts VideoActivity2 for cam-002.
        Marker pump = markers.stream().filter(m -> m.getPosition().latitude == 43.18).findFirst().get();
        assertEquals(124.38, pump.getPosition().longitude, 1e-9);
        aMap.clickMarker(pump);
        Intent chosen = shadowOf(map).getNextStartedActivity();
        assertEquals(VideoActivity2.class.getName(), chosen.getComponent().getClassName());
        assertEquals("cam-002", chosen.getStringExtra("indexcode"));

        // VideoActivity2's tvbutton passes the same camera code on as haikangcode.
        Activity detail = Robolectric.buildActivity(VideoActivity2.class, chosen).setup().get();
        detail.findViewById(R.id.tvbutton).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("cam-002", preview.getStringExtra("haikangcode"));
    }

    // While location permission is still asked for, the camera list waits for the map and the screen stands.
    @Test
    public void mapWaitsForLocationPermission() throws Exception {
        // No permission is granted, so after half a second the screen must still be open and show
        // no markers.
        Activity map = Robolectric.buildActivity(VideoMonitorActivity.class).setup().get();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(map.isFinishing());
        assertEquals(0, ((MapView) map.findViewById(R.id.mapView)).getMap().getMarkers().size());
    }

    private boolean ptz(String camera, String command, String action) {
        // Compares the command and action of the server's last PTZ record for the camera; returns
        // false while there is no record.
        JsonObject last = server.lastPtz(camera);
        return last != null && command.equals(last.get("command").getAsString()) && action.equals(last.get("action").getAsString());
    }

    private static View row(RecyclerView rv, String name) {
        // Only laid-out children are searched. If the name is not among them, the test fails with
        // "no row".
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_device_name)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (1, 1), with down time and event time both set to now and no
        // meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    // ToastUtils shows its text in its own toast view.

    // Retrofit answers on the main looper, so it is idled while a reply is awaited.
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        // After the condition holds, a further 200 ms and one more drain let follow-up callbacks
        // from the same reply run.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Unlike settle, this drains before each sleep and returns as soon as the condition holds,
        // with no extra drain afterwards.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
