/*
 * Runs the patrol screens end to end against a local StubServer. Each test signs in as Admin,
 * opens a patrol activity through MainActivity's bridge and feeds GPS locations through
 * LocationManager. It then waits for the server to record cached points, saved patrols or saved
 * problems. Cached points are keyed by user and patrol type: "3" for the flood patrol, "1" for the
 * river patrol and "2" for the pipe patrol. The await helper polls while idling the main looper,
 * because server replies reach the activities asynchronously. Setup repoints every API base URL
 * before signing in, and teardown closes the shared WebSocketUtils socket before stopping the
 * server.
 */
package com.obvarix.fourping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static harness.Session.delete;
import static harness.Session.field;
import static harness.Session.photo;
import static harness.Session.pick;
import static harness.Session.signIn;
import static harness.Session.toast;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import KeyFloodControl.KeyFloodControlActivity;
import MiriTro.MiriTroActivity;
import MiriTro.MiriTroFillinActivity;
import MiriTro.MiriTroOffActivity;
import PrideZo.PrideZoActivity;
import PrideZo.PrideZoFillinActivity;
import gaode.API;
import gaode.PipeNetworkPatrolActivity;
import gaode.PredeclaredActivity;
import gaode.WebSocketUtils;
import java.io.File;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The patrol screens against the server stand-in, fixes fed through LocationManager. */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobsTest {
    /**
     * Replaced by expire() in mid-test, so stop() always stops whichever instance is current.
     */
    private StubServer server;
    /**
     * The signed-in MainActivity used as the bridge by openFrom; the expired-session test
     * reassigns it after signing in again.
     */
    private MainActivity main;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
        // Fine and background location are granted before any patrol screen starts, so the
        // locations simulated later reach them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        main = signIn("Admin", "admin123");
    }

    @After
    public void stop() throws Exception {
        // The patrol socket is a singleton that outlives the activities, so it is closed before
        // its server goes away.
        WebSocketUtils.getInstance().closeSocket();
        server.stop();
    }

    @Test
    public void floodPatrolStartsTracksReportsAProblemAndIsSubmitted() throws Exception {
        // started returns once the patrol is running; at that point the server holds project p-7
        // in state "2", and submission later moves it to "3".
        MiriTroActivity a = started("gofloodcontrolresponse", "示例工程", "p-7").get();
        assertEquals("2", server.projectState("p-7"));
        // The first location yields no cached point, and each later one adds one: three locations
        // give two cached points and two map polylines.
        fix(43.260, 124.430);
        fix(43.261, 124.431);
        await(() -> server.cachedPoints("Admin", "3").size() == 1);
        fix(43.262, 124.432);
        await(() -> server.cachedPoints("Admin", "3").size() == 2);
        assertEquals(2, map(a).getPolylines().size());

        a.findViewById(R.id.startBtn1).performClick();
        // startBtn1 opens MiriTroFillinActivity with the project name and id; the result's dataa11
        // value, 5099 here, becomes the patrol's problem id.
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(MiriTroFillinActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("示例工程", form.getStringExtra("projectname"));
        assertEquals("p-7", form.getStringExtra("projectid"));
        shadowOf(a).receiveResult(form, Activity.RESULT_OK, new Intent().putExtra("dataa11", "5099"));

        a.findViewById(R.id.startBtn2).performClick();
        // startBtn2 opens the end dialog, whose form object is the MiriTroActivity.customPopupoff
        // view that findPopup reaches from tvjieshu.
        Dialog end = ShadowDialog.getLatestDialog();
        ((EditText) end.findViewById(R.id.xunchaname)).setText("东堤巡查");
        ((MultiLineEditText) end.findViewById(R.id.xuncha)).getEditText().setText("堤身完好");
        // links maps a photo's compress path to its uploaded link, so its size counts successful
        // uploads.
        Map<?, ?> links = (Map<?, ?>) field(findPopup(end), "links");
        RecyclerView grid = end.findViewById(R.id.mRecyclerView);
        // A failed upload, then an uploaded photo that is deleted: only the photo picked after it is sent.
        pick(grid, missing());
        pick(grid, photo());
        await(() -> links.size() == 1);
        // Deleting grid position 1 drops the uploaded photo from the submission but not from
        // links, which reaches two entries once the kept photo uploads.
        delete(grid, 1);
        LocalMedia kept = photo();
        pick(grid, kept);
        // The form loads userinfodata asynchronously; waiting for it keeps the submit from running
        // ahead of that load.
        await(() -> links.size() == 2 && field(findPopup(end), "userinfodata") != null);
        end.findViewById(R.id.tvjieshu).performClick();
        await(() -> server.savedPatrols().size() == 1 && "3".equals(server.projectState("p-7")));

        JsonObject saved = server.savedPatrols().get(0);
        // coordinate is a JSON string holding the two cached points. Each 0.001-degree step in
        // both axes spans about 137 m at this latitude, so distance passes 100.
        assertEquals(2, JsonParser.parseString(saved.get("coordinate").getAsString()).getAsJsonArray().size());
        assertTrue(saved.get("distance").getAsDouble() > 100);
        assertEquals("5099", saved.getAsJsonArray("problemIds").get(0).getAsString());
        // recordPics holds only the kept photo's link, looked up in links by its compress path.
        assertEquals("[\"" + links.get(kept.getCompressPath()) + "\"]", saved.getAsJsonArray("recordPics").toString());
        assertNotNull(saved.get("startTime"));
        assertNotNull(saved.get("startPosition"));
        assertEquals("示例工程", saved.get("projectName").getAsString());
        assertEquals("Admin", saved.get("createUser").getAsString());
        assertEquals("Admin", saved.get("createUserNo").getAsString());
        // Submission clears the server's Admin type 3 cache, and the screen then starts
        // MainActivity.
        assertEquals(0, server.cachedPoints("Admin", "3").size());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A submitted patrol tracks no more: later fixes make no new cached patrol.
        Thread.sleep(500);
        // Each call first advances the looper 3 s; the sleep below gives any late socket send time
        // to land before the final count.
        fix(43.263, 124.433);
        fix(43.264, 124.434);
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.cachedPoints("Admin", "3").size());
    }

    @Test
    public void eachPatrolSendsItsPointsToItsOwnCache() throws Exception {
        // The flood patrol is backed out and fully destroyed before the river patrol opens. Its
        // type 3 cache must stay at one point while the type 1 cache grows to two.
        ActivityController<MiriTroActivity> flood = started("gofloodcontrolresponse", "示例工程", "p-7");
        fix(43.260, 124.430);
        fix(43.261, 124.431);
        await(() -> server.cachedPoints("Admin", "3").size() == 1);
        flood.get().onBackPressed();
        flood.pause().stop().destroy();

        started("goriverpatrol");
        fix(43.270, 124.440);
        fix(43.271, 124.441);
        await(() -> server.cachedPoints("Admin", "1").size() == 1);
        fix(43.272, 124.442);
        await(() -> server.cachedPoints("Admin", "1").size() == 2);
        assertEquals(1, server.cachedPoints("Admin", "3").size());
    }

    @Test
    public void endFormNeedsNameAndDescriptionAndReportsUploadFailure() throws Exception {
        // With empty fields, end toasts the name check first and then the description check once
        // the name is set; nothing is sent.
        MiriTroActivity a = started("gofloodcontrolresponse", "示例工程", "p-7").get();
        a.findViewById(R.id.startBtn2).performClick();
        Dialog end = ShadowDialog.getLatestDialog();
        end.findViewById(R.id.tvjieshu).performClick();
        assertEquals("巡查名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) end.findViewById(R.id.xunchaname)).setText("东堤巡查");
        end.findViewById(R.id.tvjieshu).performClick();
        assertEquals("巡查内容不能为空", ShadowToast.getTextOfLatestToast());

        // The missing file's upload fails with a toast, and still no patrol is saved.
        pick(end.findViewById(R.id.mRecyclerView), missing());
        await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.savedPatrols().isEmpty());
    }

    @Test
    public void cancelDeletesTheCachedPatrol() throws Exception {
        MiriTroActivity a = started("gofloodcontrolresponse", "示例工程", "p-7").get();
        fix(43.260, 124.430);
        fix(43.261, 124.431);
        await(() -> server.cachedPoints("Admin", "3").size() == 1);
        // xunchacancel deletes the server's cached patrol, confirmed by the toast awaited next,
        // and finishes the screen.
        a.findViewById(R.id.xunchacancel).performClick();
        await(() -> "删除成功".equals(toast()));
        assertEquals(0, server.cachedPoints("Admin", "3").size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cachedPatrolResumesByReplayThenTracksAndSavesWithItsProblemIds() throws Exception {
        // Three cached type 3 points make the opened screen show a resume dialog instead of
        // starting a new patrol.
        seedCache("3", 3);
        // openFrom is used instead of started, because llstartBtn1 appears only after a choice in
        // the resume dialog.
        MiriTroActivity a = harness.Session.<MiriTroActivity>openFrom(main, "gofloodcontrolresponse", "示例工程", "p-7").get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // startBtn11 resumes: the seeded points are replayed as one three-point polyline and the
        // patrol controls become visible.
        ShadowDialog.getLatestDialog().findViewById(R.id.startBtn11).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llstartBtn1).getVisibility());
        assertEquals(3, map(a).getPolylines().get(0).getOptions().getPoints().size());
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        // After the replay each new location adds one cached point, taking the count from 3 to 4.
        fix(43.270, 124.440);
        await(() -> server.cachedPoints("Admin", "3").size() == 3);
        fix(43.271, 124.441);
        await(() -> server.cachedPoints("Admin", "3").size() == 4);

        a.findViewById(R.id.startBtn2).performClick();
        Dialog end = ShadowDialog.getLatestDialog();
        ((EditText) end.findViewById(R.id.xunchaname)).setText("东堤巡查");
        ((MultiLineEditText) end.findViewById(R.id.xuncha)).getEditText().setText("堤身完好");
        await(() -> field(findPopup(end), "userinfodata") != null);
        end.findViewById(R.id.tvjieshu).performClick();
        await(() -> server.savedPatrols().size() == 1);
        JsonObject saved = server.savedPatrols().get(0);
        // problemIds carries 5010 from the seeded problemNos, and coordinate matches the four
        // cached points.
        assertEquals("[\"5010\"]", saved.getAsJsonArray("problemIds").toString());
        assertEquals(4, JsonParser.parseString(saved.get("coordinate").getAsString()).getAsJsonArray().size());
    }

    @Test
    public void cachedPatrolEndsFromTheResumeDialog() throws Exception {
        seedCache("3", 3);
        MiriTroActivity b = harness.Session.<MiriTroActivity>openFrom(main, "gofloodcontrolresponse", "示例工程", "p-7").get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // startBtn10 ends the cached patrol from the dialog: the server's cache is deleted and the
        // screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.startBtn10).performClick();
        await(() -> "删除成功".equals(toast()));
        assertEquals(0, server.cachedPoints("Admin", "3").size());
        assertTrue(b.isFinishing());
    }

    @Test
    public void standaloneEndFormSubmitsTheServersCache() throws Exception {
        seedCache("3", 3);
        // MiriTroOffActivity reads the server's cached patrol on its own, so pointsJson and
        // userinfodata must both load before the form is filled.
        ActivityController<MiriTroOffActivity> c = Robolectric.buildActivity(MiriTroOffActivity.class).setup();
        MiriTroOffActivity a = c.get();
        await(() -> field(a, "pointsJson") != null && field(a, "userinfodata") != null);
        ((EditText) a.findViewById(R.id.xunchaname)).setText("西堤巡查");
        ((MultiLineEditText) a.findViewById(R.id.xuncha)).getEditText().setText("无异常");
        Map<?, ?> links = (Map<?, ?>) field(a, "links");
        RecyclerView grid = a.findViewById(R.id.mRecyclerView);
        pick(grid, missing());
        pick(grid, photo());
        await(() -> links.size() == 1);
        // With the only uploaded photo deleted, recordPics is submitted empty.
        delete(grid, 1);
        a.findViewById(R.id.tvjieshu).performClick();
        await(() -> server.savedPatrols().size() == 1);
        JsonObject saved = server.savedPatrols().get(0);
        // coordinate includes the third seeded point, 124.432, and projectName comes from the
        // cached messages.
        assertTrue(saved.get("coordinate").getAsString().contains("124.432"));
        assertTrue(saved.get("distance").getAsDouble() > 100);
        assertEquals("示例工程", saved.get("projectName").getAsString());
        assertEquals(0, saved.getAsJsonArray("recordPics").size());
        assertEquals(0, server.cachedPoints("Admin", "3").size());

        // Closed, the form locates no more.
        c.pause().stop().destroy();
        fix(43.300, 124.500);
        // No location was sent while the form was open, so weidu keeps its default of 0.0 only if
        // the destroyed form ignores this one.
        assertEquals(0.0, (double) field(a, "weidu"), 0);
    }

    @Test
    public void riverProblemFormSavesTypeLevelAndOnlyKeptPhotos() throws Exception {
        PrideZoActivity river = this.<PrideZoActivity>started("goriverpatrol").get();
        river.findViewById(R.id.startBtn1).performClick();
        Intent open = shadowOf(river).getNextStartedActivity();
        assertEquals(PrideZoFillinActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<PrideZoFillinActivity> form = Robolectric.buildActivity(PrideZoFillinActivity.class, open).setup();
        PrideZoFillinActivity f = form.get();
        // startBtnD turning visible and userinfodata loading mark the form as ready for input.
        await(() -> f.findViewById(R.id.startBtnD).getVisibility() == View.VISIBLE && field(f, "userinfodata") != null);
        fix(43.260, 124.430);
        // One location, startBtnB, the sb_default1 switch and the two texts fill the form;
        // submitting with no photos is refused with a toast.
        f.findViewById(R.id.startBtnB).performClick();
        ((android.widget.CompoundButton) f.findViewById(R.id.sb_default1)).setChecked(true);
        ((MultiLineEditText) f.findViewById(R.id.etwent)).getEditText().setText("岸边堆放垃圾");
        ((MultiLineEditText) f.findViewById(R.id.etbeizhu)).getEditText().setText("需清运");
        f.findViewById(R.id.tvsumbit).performClick();
        assertEquals("巡查图片不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = f.findViewById(R.id.mRecyclerView);
        Map<?, ?> links = (Map<?, ?>) field(f, "links");
        // Of the missing and the real photo, only the real one uploads, so links reaches one
        // entry, whose link is the one deleted next.
        pick(grid, missing(), photo());
        await(() -> links.size() == 1);
        Object deleted = links.values().iterator().next();
        delete(grid, 1);
        // Two more uploads take links to three entries, yet recordPics holds two and excludes the
        // deleted link.
        pick(grid, photo(), photo());
        await(() -> links.size() == 3);
        f.findViewById(R.id.tvsumbit).performClick();
        await(f::isFinishing);

        JsonObject p = server.savedProblems().get(0);
        // The saved problem carries type 1, level 2 named II and needReport 1 from the controls
        // set above.
        assertEquals("1", p.get("problemTypeNo").getAsString());
        assertEquals("2", p.get("problemLevel").getAsString());
        assertEquals("II", p.get("problemLevelName").getAsString());
        assertEquals(1, p.get("needReport").getAsInt());
        assertEquals(2, p.getAsJsonArray("recordPics").size());
        assertFalse(p.get("recordPics").toString().contains((String) deleted));
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        // The form finishes with RESULT_OK and returns the saved problem's id as dataa.
        assertEquals(p.get("id").getAsString(), shadowOf(f).getResultIntent().getStringExtra("dataa"));

        // The id reaches the patrol before its first sent point; the closed form locates no more.
        shadowOf(river).receiveResult(open, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        // Delivering that result puts the id into the river patrol's problemNos.
        assertEquals(List.of(p.get("id").getAsString()), field(river, "problemNos"));
        form.pause().stop().destroy();
        fix(43.300, 124.500);
        // weidu keeps the 43.260 latitude taken while the form was open.
        assertEquals(43.260, (double) field(f, "weidu"), 1e-9);
    }

    @Test
    public void expiredSessionStartsNoPatrolAndItsEndFormFailsUntilSignedInAgain() throws Exception {
        // a starts under the first session; expire then replaces the server, so b, opened
        // afterwards, must not reach the running state.
        MiriTroActivity a = started("gofloodcontrolresponse", "示例工程", "p-7").get();
        expire();
        MiriTroActivity b = harness.Session.<MiriTroActivity>openFrom(main, "gofloodcontrolresponse", "示例工程", "p-7").get();
        a.findViewById(R.id.startBtn2).performClick();
        Dialog end = ShadowDialog.getLatestDialog();
        ((EditText) end.findViewById(R.id.xunchaname)).setText("东堤巡查");
        ((MultiLineEditText) end.findViewById(R.id.xuncha)).getEditText().setText("堤身完好");
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        // Even after a second of looper time, b never shows llstartBtn1, because the new server
        // refuses the old token.
        assertNotEquals(View.VISIBLE, b.findViewById(R.id.llstartBtn1).getVisibility());

        // Even after a fresh sign-in, submitting the end dialog opened under the old session fails
        // with a toast and saves nothing.
        main = signIn("Admin", "admin123");
        end.findViewById(R.id.tvjieshu).performClick();
        await(() -> "提交失败".equals(toast()));
        assertTrue(server.savedPatrols().isEmpty());
    }

    @Test
    public void problemAndEndFormsWithAnExpiredSessionFailWithoutCrashing() throws Exception {
        PrideZoActivity river = this.<PrideZoActivity>started("goriverpatrol").get();
        river.findViewById(R.id.startBtn1).performClick();
        Intent open = shadowOf(river).getNextStartedActivity();
        // The session expires after the river patrol opened its problem form but before that form
        // and MiriTroOffActivity are built.
        expire();
        PrideZoFillinActivity f = Robolectric.buildActivity(PrideZoFillinActivity.class, open).setup().get();
        MiriTroOffActivity off = Robolectric.buildActivity(MiriTroOffActivity.class).setup().get();
        ((MultiLineEditText) f.findViewById(R.id.etwent)).getEditText().setText("岸边堆放垃圾");
        ((MultiLineEditText) f.findViewById(R.id.etbeizhu)).getEditText().setText("需清运");
        pick(f.findViewById(R.id.mRecyclerView), photo());
        ((EditText) off.findViewById(R.id.xunchaname)).setText("西堤巡查");
        ((MultiLineEditText) off.findViewById(R.id.xuncha)).getEditText().setText("无异常");
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();

        // Both submits fail with the same toast and no crash; ShadowToast.reset in between makes
        // the second check see only the second toast.
        f.findViewById(R.id.tvsumbit).performClick();
        assertEquals("提交失败", toast());
        ShadowToast.reset();
        off.findViewById(R.id.tvjieshu).performClick();
        assertEquals("提交失败", toast());
        assertTrue(server.savedProblems().isEmpty() && server.savedPatrols().isEmpty());
    }

    @Test
    public void pipePatrolTracksUnderTypeTwoAndKeyFloodControlOpens() throws Exception {
        // The pipe patrol caches under type 2, and its startBtn1 opens PredeclaredActivity.
        PipeNetworkPatrolActivity a = this.<PipeNetworkPatrolActivity>started("gopipenetworkpatrol").get();
        fix(43.260, 124.430);
        fix(43.261, 124.431);
        await(() -> server.cachedPoints("Admin", "2").size() == 1);
        a.findViewById(R.id.startBtn1).performClick();
        assertEquals(PredeclaredActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // KeyFloodControlActivity only has to build and show content.
        KeyFloodControlActivity k = Robolectric.buildActivity(KeyFloodControlActivity.class).setup().get();
        assertNotNull(k.findViewById(android.R.id.content));
    }

    /**
     * Advances the main looper 3 s, so successive locations are spaced in looper time. It then
     * simulates a GPS location stamped with the current wall and elapsed times, and idles so that
     * listeners run.
     */
    private void fix(double lat, double lng) {
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        ShadowLooper.idleMainLooper();
    }

    /** Opens a patrol screen from MainActivity's bridge with no cached patrol and waits until modifystate has started it. */
    private <T extends MiriTroActivity> ActivityController<T> started(String bridgeMethod, Object... args) throws Exception {
        ActivityController<T> c = harness.Session.openFrom(main, bridgeMethod, args);
        await(() -> c.get().findViewById(R.id.llstartBtn1).getVisibility() == View.VISIBLE);
        return c;
    }

    /** The server restarts and forgets its sign-ins, so the session's token is refused as expired. */
    private void expire() throws Exception {
        // Every API base URL is repointed because start(0) gives the new server a new port.
        server.stop();
        server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
    }

    /** A picked photo whose file is gone, so its upload fails. */
    private LocalMedia missing() {
        LocalMedia m = new LocalMedia();
        // Only the compress path is set, pointing into the cache directory at a file that is never
        // written.
        m.setCompressPath(new File(app.getCacheDir(), "gone.jpg").getPath());
        return m;
    }

    /**
     * Reads the map from the screen's mapView so its polylines can be counted.
     */
    private static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.mapView)).getMap();
    }

    /**
     * Climbs parents from the end button up to the customPopupoff view, the object whose links and
     * userinfodata fields the tests read by reflection.
     */
    private static Object findPopup(Dialog d) {
        View v = d.findViewById(R.id.tvjieshu);
        while (!(v instanceof MiriTroActivity.customPopupoff)) v = (View) v.getParent();
        return v;
    }

    /** Sends n points of one patrol over the patrol socket, as a device before this visit did. */
    private void seedCache(String type, int n) throws Exception {
        // The socket URL swaps http for ws in the base URL and appends user Admin and the type,
        // matching the patrol socket path MyWebSocketUtils uses.
        WebSocket ws = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(server.baseUrl().replaceFirst("http", "ws") + "websocket/siping-river/pridezo/Admin/" + type + "/").build(),
                new WebSocketListener() { });
        for (int i = 0; i < n; i++) {
            // Each message is a JSON object wrapped in single quotes with one point whose p and o
            // grow with i, e.g. i=2 gives 124.432 and 43.262. All messages share startTime,
            // project p-7 and problemNos 5010.
            ws.send("'{\"userName\":\"Admin\",\"patrolType\":\"" + type + "\",\"startTime\":\"2024-05-01 08:00:00\","
                    + "\"projectNo\":\"p-7\",\"projectName\":\"示例工程\",\"problemNos\":[\"5010\"],\"point\":[{\"p\":\"124.43" + i + "\",\"o\":\"43.26" + i + "\"}]}'");
        }
        // Waits until the server has cached all n points, so closing cannot cut off unsent
        // messages.
        await(() -> server.cachedPoints("Admin", type).size() == n);
        ws.close(1000, null);
    }

    /**
     * Polls every 50 ms for up to 10 s, idling the main looper each round so posted callbacks run,
     * and fails on timeout. The condition is checked before idling, so one that already holds
     * returns at once.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
