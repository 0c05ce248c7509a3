/*
 * Posts the user id, app key and app secret as a form to the server's token endpoint and reports
 * the outcome through GetTokenCallback. A transport failure, a body that isn't a JSON object, or a
 * reply lacking code 200 plus a token is reported through onGetTokenFailed. Only a JSON object
 * with code 200 and a token reaches onGetTokenSuccess.
 */
package com.obvarix.fourping;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import gaode.API;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the app server's Rong token service (POST api/rong/token) for a user's IM token. The
 * callback runs on OkHttp's background thread.
 */
public class MockAppServer {

    public interface GetTokenCallback {
        void onGetTokenSuccess(String token);

        void onGetTokenFailed(String err);
    }

    /**
     * One client is shared by every call, so all requests reuse its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void getToken(String appKey, String appSecret, String userId, GetTokenCallback callback) {
        FormBody body = new FormBody.Builder()
                .add("userId", userId)
                .add("appKey", appKey)
                .add("appSecret", appSecret)
                .build();
        Request request = new Request.Builder().url(API.baseAPI + "api/rong/token").post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onGetTokenFailed(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                JsonObject json;
                try {
                    // A syntax error and a JSON value that is not an object both throw a
                    // RuntimeException subclass, which the catch below turns into a failure
                    // carrying the HTTP code and raw body.
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    callback.onGetTokenFailed("HTTP " + response.code() + ": " + text);
                    return;
                }
                // Only the JSON code is checked here, not the HTTP status. For example,
                // {"code":200,"token":"t1"} yields t1, while {"code":401,"msg":"denied"} yields
                // "denied".
                if (json.has("code") && json.get("code").getAsInt() == 200 && json.has("token")) {
                    callback.onGetTokenSuccess(json.get("token").getAsString());
                } else {
                    callback.onGetTokenFailed(json.has("msg") ? json.get("msg").getAsString() : text);
                }
            }
        });
    }
}
