/*
 * Drives MyWebSocketActiviyt against a local StubServer started fresh for each test, with all
 * three API base URLs pointed at it. Pressing start sends a point over the patrol socket, and the
 * screen's text shows the server's reply. Pressing btstart1 shuts the client. Pressing btstart
 * then opens NewBoxActivity1 with pathvalue "#/gwpc" and finishes the screen.
 */
package com.obvarix.fourping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import gaode.API;
import gaode.NewBoxActivity1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.StubServer;

/** The websocket screen sends its point to the patrol socket and shows the server's replies. */
@RunWith(RobolectricTestRunner.class)
public class MyWebSocketActiviytTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void startShowsTheServersReplyAndBtstartOpensTheBox() throws Exception {
        MyWebSocketActiviyt activity = Robolectric.buildActivity(MyWebSocketActiviyt.class).setup().get();
        activity.findViewById(R.id.btstart1).performClick(); // no client yet: nothing to shut down
        TextView text = activity.findViewById(R.id.text);

        activity.findViewById(R.id.start).performClick();
        // The reply arrives asynchronously, so the loop idles the main looper every 50 ms until an
        // "onMessage: " line shows, failing after 5 s.
        for (long end = System.currentTimeMillis() + 5000; !text.getText().toString().contains("onMessage: "); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        // The reply must carry the sent point's 114.403179 value, and the text must end with a
        // closing brace and newline, so the JSON reply is the last line appended.
        assertTrue(text.getText().toString(), text.getText().toString().contains("114.403179"));
        assertTrue(text.getText().toString().endsWith("}\n"));
        // The server caches exactly one point for user Admin under patrol type "2".
        assertEquals(1, server.cachedPoints("Admin", "2").size());

        activity.findViewById(R.id.btstart1).performClick();
        activity.findViewById(R.id.btstart).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewBoxActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("#/gwpc", next.getStringExtra("pathvalue"));
        assertTrue(activity.isFinishing());
    }
}
