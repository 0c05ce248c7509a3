/*
 * Checks that a patrol point sent over the app's WebSocket is stored by the StubServer and then
 * returned by the selectPoints call. Before each test the server starts and all three API base
 * URLs are pointed at it, and after the test it stops. The test signs in through ApiService to get
 * an access token and sends one point on the socket. It waits for the reply and checks the
 * server's cache. It then asks for the points over Retrofit with that token and compares the start
 * time and both coordinates.
 */
package com.obvarix.fourping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import gaode.API;
import gaode.Sapi;
import gaode.PatrolCacheResponse;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        // The chained assignment points all three base URLs at the same server, and it has to run
        // before any code under test reads them.
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void pointSentOverThePatrolSocketComesBackFromSelectPoints() throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create()).build();
        // BigInteger drops leading zeros, so %032x pads the hex back to the full 32 digits; a
        // digest whose first byte is 0x0f would otherwise give 31 digits and a different password
        // hash.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("admin123".getBytes("UTF-8"))));
        UserInfoTwo login = retrofit.create(ApiService.class)
                .loginLocal("Admin", md5, "0000", "password", "all", "account").execute().body();
        assertNotNull(login);

        // OkHttp calls onMessage on its own thread, so the queue hands each text over to the test
        // thread.
        BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        WebSocket socket = new OkHttpClient().newWebSocket(new MyWebSocketUtils().request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                replies.add(text);
            }
        });
        socket.send("'{\"userName\":\"Admin\",\"patrolType\":\"2\",\"startTime\":\"2024-05-01 08:00:00\","
                + "\"point\":[{\"p\":\"124.43\",\"o\":\"43.26\"}]}'");
        // This waits at most 10 seconds for the first message and gives null if none arrives.
        String reply = replies.poll(10, TimeUnit.SECONDS);
        socket.close(1000, null);
        assertTrue(reply, reply.contains("124.43"));
        // Exactly one point must be cached under this user and patrol type, so a duplicate store
        // would fail here.
        assertEquals(1, server.cachedPoints("Admin", "2").size());

        HashMap<String, Object> query = new HashMap<>();
        query.put("patrolType", 2);
        query.put("userNo", "Admin");
        // The query goes as a JSON body, and the token goes in the "bearer …" form that
        // selectPoints takes as its second argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(query));
        PatrolCacheResponse points = retrofit.create(Sapi.class).selectPoints(body, "bearer " + login.getAccess_token()).execute().body();
        assertEquals(200, points.code);
        assertEquals("2024-05-01 08:00:00", points.data.startTime);
        // The coordinates come back as doubles, so they are compared within 1e-9 and not for exact
        // equality.
        assertEquals(124.43, points.data.point.get(0).p, 1e-9);
        assertEquals(43.26, points.data.point.get(0).o, 1e-9);
    }
}
