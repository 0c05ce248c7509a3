/*
 * Drives the three web shells (MainActivity, NewBoxActivity1, NewBoxActivity2) through the
 * `android` object their WebViews register, calling its methods by reflection as the page would.
 * The tests check the answers, the stored data, the dialogs and the Activities each shell starts.
 * Every test gets a fresh StubServer, with all API base URLs pointing at it, and a user signed in
 * through the real login screen. Shells are opened with open, which sets the location and
 * phone-state permissions first. Started screens are taken one at a time from the shadow's queue,
 * and answers that arrive later are polled with waitFor while the main looper is idled.
 */
package com.obvarix.fourping;

import static org.junit.Assert.*;
import static harness.Session.field;
import static harness.Session.js;
import static harness.Session.webView;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.*;
import android.webkit.*;
import android.widget.TextView;
import com.amap.api.navi.RouteActivity;
import com.blankj.utilcode.util.SPUtils;
import gaode.API;
import gaode.NewBoxActivity1;
import gaode.NewBoxActivity2;
import io.rong.callkit.SingleCallActivity;
import io.rong.imlib.RongIMClient;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import okhttp3.*;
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
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.android.controller.ActivityController;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import server.StubServer;

/** The web shells' `android` bridge, called the way the page calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebShellsTest {
    private StubServer server;
    /**
     * Access token that signIn left in SPUtils; J7 sends it in the Blade-Auth header when it
     * uploads a file to the server directly.
     */
    private String token;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
        harness.Session.signIn("Admin", "admin123");
        token = SPUtils.getInstance().getString("access_token");
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, boolean granted) {
        // Both permissions are set before the Activity is built, because the shell reads them
        // during setup; changing them afterwards would not change what it did at start.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // setup() runs create, start and resume, and the idle then runs whatever those callbacks
        // posted to the main looper.
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ShadowWebView web(Activity a) {
        // This is the shadow of the first WebView found depth-first under the decor view, which is
        // the one whose loaded URL and evaluated script the tests read.
        return shadowOf(webView(a.getWindow().getDecorView()));
    }

    private static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        // Polls every 50 ms for up to 5 seconds and idles the main looper on each round so posted
        // callbacks can deliver.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            T value = check.get();
            // A result counts only when it is non-null and not Boolean.FALSE, so a boolean check
            // keeps polling while false; on timeout null comes back, which callers turn into a
            // failure with assertNotNull.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        return null;
    }

    private static Intent next(Activity a) {
        // Each call takes the next started Intent off the queue, so two calls in a row give two
        // different screens, and null when nothing else was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private static boolean hasText(View v, String text) {
        // contentEquals compares the characters whatever CharSequence type the TextView holds, and
        // the search walks children depth-first.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void J5_shellsOpenTheirPageAndKeepDataThroughTheBridge() throws Exception {
        MainActivity main = open(MainActivity.class, true);
        // The main shell loads a fixed portal address, while both boxes load the server base plus
        // their own route fragment.
        assertEquals("https://portal.example:8083/login", web(main).getLastLoadedUrl());
        assertEquals(server.baseUrl() + "#/gwpc", web(open(NewBoxActivity1.class, true)).getLastLoadedUrl());
        Activity box2 = open(NewBoxActivity2.class, true);
        assertEquals(server.baseUrl() + "#/hdxc", web(box2).getLastLoadedUrl());
        assertTrue(((String) js(box2, "getLoginInfo")).contains("\"userNo\":\"Admin\""));
        // Both shells must give the same login info, which shows they read one stored sign-in and
        // not a copy of their own.
        assertEquals(js(box2, "getLoginInfo"), js(main, "getLoginInfo"));

        assertEquals(true, js(main, "putData", "k1", "v1"));
        js(main, "putData", "k2", "v2");
        assertEquals("v1", js(main, "getData", "k1"));
        js(main, "removeData", "k1");
        // A key that is missing reads back as an empty string, not null.
        assertEquals("", js(main, "getData", "k1"));
        assertEquals("v2", js(main, "getData", "k2"));
        // Removing with an empty key clears every entry, so k2 is gone as well afterwards.
        js(main, "removeData", "");
        assertEquals("", js(main, "getData", "k2"));

        js(main, "needBackConfirm");
        // After needBackConfirm the back key is consumed (onKeyDown gives true) and a confirmation
        // dialog is shown instead of leaving.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(hasText(confirm.getWindow().getDecorView(), "确定要退出当前页面吗？"));

        js(main, "startLoginPage");
        assertEquals(XiangYangLoginActivity.class.getName(), next(main).getComponent().getClassName());
        // startLoginPage both starts the login screen and finishes the shell, so back does not
        // return to it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void J9_goMethodsOpenTheirScreensWithExtras() throws Exception {
        MainActivity main = open(MainActivity.class, true);
        js(main, "govideomonitoring", "hk-token", "cam-001");
        Intent video = next(main);
        assertEquals(VideoMonitor.VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("hk-token", video.getStringExtra("haikangtoken"));
        assertEquals("cam-001", video.getStringExtra("haikangcode"));
        js(main, "gofloodcontrolresponse", "泵站工程", "7");
        assertEquals(MiriTro.MiriTroActivity.class.getName(), next(main).getComponent().getClassName());
        // This screen gets its project name and id through SPUtils and not through Intent extras,
        // so the test reads them back from there.
        assertEquals("泵站工程", SPUtils.getInstance().getString("projectnameqian"));
        assertEquals("7", SPUtils.getInstance().getString("idqian"));
        js(main, "goriverpatrol");
        assertEquals(PrideZo.PrideZoActivity.class.getName(), next(main).getComponent().getClassName());
        js(main, "gopipenetworkpatrol");
        assertEquals(gaode.PipeNetworkPatrolActivity.class.getName(), next(main).getComponent().getClassName());
        js(main, "gomaterialtransport", "3001");
        Intent transport = next(main);
        assertEquals(Transport.TtransportActivity.class.getName(), transport.getComponent().getClassName());
        assertEquals("3001", transport.getStringExtra("transportid"));

        NewBoxActivity1 box1 = open(NewBoxActivity1.class, true);
        js(box1, "gopipenetworkpatrol");
        // The default of 0 in getIntExtra means a missing extra would fail the test; box1 sets the
        // flag to 1, which the main shell's call does not.
        assertEquals(1, next(box1).getIntExtra("ActivityproblemNos", 0));
        js(box1, "gokeyfloodcontrol");
        assertEquals(KeyFloodControl.KeyFloodControlActivity.class.getName(), next(box1).getComponent().getClassName());
        // gokeyfloodcontrol finishes box1 after starting the next screen.
        assertTrue(box1.isFinishing());
    }

    @Test
    public void J7_previewChecksDownloadAndFailure() throws Exception {
        MainActivity main = open(MainActivity.class, true);
        js(main, "previewFile", "readme");
        // The shell answers by evaluating script that embeds the JSON reply as a quoted string, so
        // the quotes around code appear escaped; a bare name with no link or extension gets 201.
        assertTrue(web(main).getLastEvaluatedJavascript().contains("\\\"code\\\":201"));
        // An id with a file name that climbs out of its folder is also refused with 201.
        js(main, "previewFile", "1", "../../x.pdf");
        assertTrue(web(main).getLastEvaluatedJavascript().contains("\\\"code\\\":201"));
        // A link with an unknown extension is refused with 202.
        js(main, "previewFile", "http://host/a.zzz");
        assertTrue(web(main).getLastEvaluatedJavascript().contains("\\\"code\\\":202"));

        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "河道巡查月报.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4"))
                .build();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/siping-resource/oss/endpoint/put-file-attach")
                .header("Blade-Auth", "bearer " + token).post(body).build()).execute().body().string();
        // Both regexes replace the whole answer with the captured group; if a field is missing,
        // replaceAll gives back the whole answer unchanged.
        String id = answer.replaceAll(".*\"attachId\":\"(\\d+)\".*", "$1");
        String link = answer.replaceAll(".*\"link\":\"([^\"]+)\".*", "$1");
        // The file is previewed once by attach id plus name and once by its link, and both must
        // end in the same kind of view Intent.
        for (Object[] args : new Object[][] {{id, "河道巡查月报.pdf"}, {link}}) {
            js(main, "previewFile", args);
            // Advancing the looper's clock by 500 ms each round lets delayed posts from the
            // download run before the queue is read.
            Intent view = waitFor(() -> { ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); return next(main); });
            assertTrue(web(main).getLastEvaluatedJavascript().contains("\\\"code\\\":200"));
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            // The file is handed over through the app's own FileProvider authority, not as a file
            // path.
            assertEquals("com.obvarix.fourping.fileprovider", view.getData().getAuthority());
        }

        js(main, "previewFile", "99999", "gone.pdf");
        // An attach id that the server does not know ends in 203 once the failed download has
        // answered.
        assertNotNull(waitFor(() -> web(main).getLastEvaluatedJavascript().contains("\\\"code\\\":203")));

        // With checking on, starting an Activity that nothing resolves throws, and each shell must
        // turn that into the toast checked below.
        shadowOf(app).checkActivities(true); // no app on the device opens the file
        for (Activity shell : new Activity[] {main, open(NewBoxActivity1.class, true)}) {
            // Clearing toasts first keeps a toast from the previous shell from satisfying the
            // wait.
            ShadowToast.reset();
            js(shell, "previewFile", id, "河道巡查月报.pdf");
            assertNotNull(waitFor(() -> { ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); return "没有可以打开该文件的应用".equals(harness.Session.toast()); }));
        }
    }

    @Test
    public void J6_locationAnswersAndJ12Notification() throws Exception {
        MainActivity denied = open(MainActivity.class, false);
        // With both permissions denied, requestLocation answers 201 at once.
        assertTrue(((String) js(denied, "requestLocation")).contains("\"code\":201"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Method client = MainActivity.class.getDeclaredMethod("getLocationClient");
        // getLocationClient is private, so it is called by reflection; stopping the client leaves
        // the permission granted but with no fix, which answers 202.
        client.setAccessible(true);
        ((com.amap.api.location.AMapLocationClient) client.invoke(denied)).stopLocation();
        assertTrue(((String) js(denied, "requestLocation")).contains("\"code\":202"));
        // With no sensor reading yet, the heading is 0.
        assertEquals(0f, (Float) js(denied, "requestLocationAngle"), 0f);

        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (Class<? extends Activity> type : java.util.Arrays.asList(MainActivity.class, NewBoxActivity1.class, NewBoxActivity2.class)) {
            Activity shell = open(type, true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(43.17);
            fix.setLongitude(124.35);
            // The shadow LocationManager delivers this GPS fix to the shell's listeners, and the
            // idle lets the callback store it before the page asks.
            shadowOf(lm).simulateLocation(fix);
            ShadowLooper.idleMainLooper();
            String answer = (String) js(shell, "requestLocation");
            assertTrue(type + " " + answer, answer.contains("\"latitude\":43.17") && answer.contains("\"code\":200"));
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shells post notification 2001 with this background-running text while they track
        // location.
        assertEquals("正在后台运行", shadowOf(nm).getNotification(2001).extras.getString("android.text"));

        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A rotation-vector sensor is added so the shells have a sensor to register their heading
        // listener on.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        for (Class<? extends Activity> type : java.util.Arrays.asList(MainActivity.class, NewBoxActivity1.class, NewBoxActivity2.class)) {
            ActivityController<? extends Activity> shell = Robolectric.buildActivity(type).setup();
            SensorEventListener heading = (SensorEventListener) field(shell.get(), "sensorHelper");
            Method getter = type.getDeclaredMethod("getLocationClient");
            getter.setAccessible(true);
            com.amap.api.location.AMapLocationClient location = (com.amap.api.location.AMapLocationClient) getter.invoke(shell.get());
            // After setup, the heading listener must be registered and the location client
            // started.
            assertTrue(shadowOf(sm).hasListener(heading) && location.isStarted());
            shell.destroy();
            // Destroying the shell must undo both; either one still active fails with the type
            // named in the message.
            assertFalse(type + " still tracks", shadowOf(sm).hasListener(heading) || location.isStarted());
        }
    }

    @Test
    public void J10_rongHandOffsAndJ11Navigation() throws Exception {
        rongStatus(RongIMClient.ConnectionStatus.UNCONNECTED);
        MainActivity main = open(MainActivity.class, true);
        js(main, "loginrong");
        // loginrong fetches a Rong token in the background; the wait ends once the shell has one.
        assertNotNull(waitFor(main::getRongyuntoken));
        js(main, "setrongvideo", "Admin", "1001");
        Intent call = waitFor(() -> next(main));
        assertEquals(SingleCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1001", call.getStringExtra(SingleCallActivity.EXTRA_TARGET_ID));
        // setrongvideo starts a single call to the given target with the video media type.
        assertEquals("CALL_MEDIA_TYPE_VIDEO", call.getStringExtra(SingleCallActivity.EXTRA_MEDIA_TYPE));
        // The status is set back to unconnected so the voice hand-off starts from the same state
        // as the video one did.
        rongStatus(RongIMClient.ConnectionStatus.UNCONNECTED);
        js(main, "setrongphone", "Admin", "1002");
        Intent voice = waitFor(() -> next(main));
        assertEquals("1002", voice.getStringExtra(SingleCallActivity.EXTRA_TARGET_ID));
        assertEquals("CALL_MEDIA_TYPE_AUDIO", voice.getStringExtra(SingleCallActivity.EXTRA_MEDIA_TYPE));
        // getrongstatus answers with code 0 here.
        assertTrue(((String) js(open(NewBoxActivity2.class, true), "getrongstatus")).contains("\"code\":0"));

        js(main, "mapnavigation", "水厂", "43.1", "124.3", "泵站", "43.2", "124.4");
        // This reads the application's started-Activity queue, not main's.
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("水厂 (43.1, 124.3)", route.getStringExtra(RouteActivity.EXTRA_START));
        // Each end point is passed as its name followed by the latitude and longitude in brackets.
        assertEquals("泵站 (43.2, 124.4)", route.getStringExtra(RouteActivity.EXTRA_END));
    }

    @Test
    public void J10_newBox1LoginRongConnectsAsTheUser() throws Exception {
        rongStatus(RongIMClient.ConnectionStatus.UNCONNECTED);
        NewBoxActivity1 box1 = open(NewBoxActivity1.class, true);
        // box1 loads its userno in the background, and loginrong needs it.
        assertNotNull(waitFor(() -> field(box1, "userno")));
        js(box1, "loginrong");
        assertNotNull(waitFor(() -> RongIMClient.getCurrentConnectionStatus() == RongIMClient.ConnectionStatus.CONNECTED));
        // The success log must end with the user's account, which shows the connection was made as
        // that user.
        assertTrue(ShadowLog.getLogsForTag("loginrong").stream().anyMatch(l -> l.msg.endsWith("成功: Admin")));

        StubServer restarted = StubServer.start(0); // it no longer knows this session's token: the profile is refused
        try {
            // Only baseAPI is switched, so only calls made through it reach the new server.
            API.baseAPI = restarted.baseUrl();
            // The log count is taken before the new shell opens, so the wait sees only a profile
            // answer from that shell.
            int answers = ShadowLog.getLogsForTag("获取到的用户信息成功1").size();
            NewBoxActivity1 stale = open(NewBoxActivity1.class, true);
            assertNotNull(waitFor(() -> ShadowLog.getLogsForTag("获取到的用户信息成功1").size() > answers));
            js(stale, "loginrong");
            // Neither loginrong call is followed by an assertion; any exception thrown here fails
            // the test.
            js(open(MainActivity.class, true), "loginrong");
        } finally {
            // Only the extra server is stopped here; the one from start is stopped in stop.
            restarted.stop();
        }
    }

    /** Rong IM's connection is process-wide: each Rong test starts from the status it names. */
    private static void rongStatus(RongIMClient.ConnectionStatus status) throws Exception {
        Field f = RongIMClient.class.getDeclaredField("status");
        f.setAccessible(true);
        // status is static, so no instance is passed to set.
        f.set(null, status);
    }

    private static WebChromeClient.FileChooserParams accept(String type) {
        // These params accept one MIME type in single-open mode; the other members are fixed
        // because the shells' chooser only reads the accept types.
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    @Test
    public void J8_fileChooserAnswersThePageAndJ12UserInfoAndLinks() throws Exception {
        for (Class<? extends Activity> type : java.util.Arrays.asList(MainActivity.class, NewBoxActivity2.class)) {
            Activity shell = open(type, true);
            WebView wv = webView(shell.getWindow().getDecorView());
            // picked starts as an empty array, so the null checked after dismiss proves the
            // callback actually ran.
            AtomicReference<Uri[]> picked = new AtomicReference<>(new Uri[0]);
            ValueCallback<Uri[]> callback = picked::set;
            assertTrue(shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, callback, accept("file/*")));
            Intent pick = shadowOf(shell).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            Uri doc = Uri.parse("content://docs/1");
            shadowOf(shell).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(doc));
            assertEquals(doc, picked.get()[0]);

            assertTrue(shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, callback, accept("image/*")));
            Dialog popup = ShadowDialog.getLatestDialog();
            assertNotNull(popup.findViewById(R.id.btnAlbum));
            if (shell instanceof NewBoxActivity2) { // camera refused: closing the popup still answers the page
                shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
                popup.findViewById(R.id.btnTakePhoto).performClick();
                ((NewBoxActivity2) shell).getSupportFragmentManager().findFragmentByTag("XXPermissionsFragment")
                        .onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
            }
            popup.dismiss();
            ShadowLooper.idleMainLooper();
            // Closing the popup without a choice must answer the page with null, so its chooser is
            // not left waiting.
            assertNull(picked.get());
        }

        NewBoxActivity1 box1 = open(NewBoxActivity1.class, true);
        // waitFor returns the first non-null value, so this checks that box1 loaded the signed-in
        // account.
        assertEquals("Admin", waitFor(() -> field(box1, "userno")));

        for (Activity shell : new Activity[] {open(MainActivity.class, true), open(NewBoxActivity2.class, true)}) {
            WebView wv = webView(shell.getWindow().getDecorView());
            // A link to another host is taken out of the WebView (the method returns true) and
            // opened with an Intent that carries the URL.
            assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, request("https://other.example/page")));
            assertEquals(Uri.parse("https://other.example/page"), next(shell).getData());
            String samePage = Uri.parse(web(shell).getLastLoadedUrl()).buildUpon().fragment("/next").toString();
            // The same page with only the fragment changed stays in the WebView, so the method
            // returns false.
            assertFalse(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, request(samePage)));
        }
    }

    private static WebResourceRequest request(String url) {
        // This request is a main-frame GET made by a user gesture, so it is treated as a link the
        // user tapped.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
