/*
 * Checks that MyWebSocketUtils.getInstance always hands back one shared instance whose prepared
 * request targets the /websocket/siping-river/pridezo/ path.
 */
package com.obvarix.fourping;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gaode.API;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWebSocketUtilsTest {
    @Test
    public void oneRequestForThePatrolSocket() {
        MyWebSocketUtils utils = MyWebSocketUtils.getInstance();
        assertSame(utils, MyWebSocketUtils.getInstance());
        assertTrue(utils.request.url().toString().contains("/websocket/siping-river/pridezo/"));
    }
}
