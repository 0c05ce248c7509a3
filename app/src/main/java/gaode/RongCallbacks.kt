/*
 * Callbacks that connect the Rong IM client and start one-to-one calls. LoginRongCallback takes
 * the token from a getusertoken reply and only connects. The two token callbacks take a token from
 * MockAppServer and pass it, with a media type, to startRongCall. startRongCall starts the call
 * directly, or after a connect if IM is not yet connected. All outcomes are only logged, and
 * nothing is reported back to the caller.
 */
package gaode

import android.app.Activity
import android.util.Log
import com.obvarix.fourping.MockAppServer
import com.obvarix.fourping.Ronjson
import io.rong.callkit.RongCallKit
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Answer of getusertoken for the JS bridge's loginrong: connects Rong IM with the user's token. */
class LoginRongCallback(private val activity: Activity) : Callback<Ronjson> {
    override fun onResponse(call: Call<Ronjson>, response: Response<Ronjson>) {
        Log.d("loginrong", "${activity.localClassName} code: ${response.code()}")
        // Runs for any HTTP status; the safe calls turn a missing body, data or token into a null
        // token argument.
        RongIMClient.connect(response.body()?.data?.token, object : RongIMClient.ConnectCallback {
            override fun onSuccess(userId: String) {
                Log.d("loginrong", "连接融云 IM 服务成功: $userId")
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                Log.e("loginrong", "连接融云 IM 服务失败: $errorCode")
            }

            // The database state is ignored here; only connect success or failure is logged.
            override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus?) {
            }
        })
    }

    /**
     * On a network failure the error is only logged, and no IM connection is attempted.
     */
    override fun onFailure(call: Call<Ronjson>, t: Throwable) {
        Log.e("loginrong", t.toString())
    }
}

/** With the caller's Rong token, starts a video call to targetId. */
class SetRongVideoCallback(private val activity: Activity, private val targetId: String) :
    MockAppServer.GetTokenCallback {
    override fun onGetTokenSuccess(token: String) {
        startRongCall(activity, token, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO)
    }

    override fun onGetTokenFailed(err: String) {
        Log.e("setrongvideo", "获取 Token 失败: $err")
    }
}

/** With the caller's Rong token, starts a voice call to targetId. */
class SetRongPhoneCallback(private val activity: Activity, private val targetId: String) :
    MockAppServer.GetTokenCallback {
    override fun onGetTokenSuccess(token: String) {
        startRongCall(activity, token, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO)
    }

    override fun onGetTokenFailed(err: String) {
        Log.e("setrongphone", "获取 Token 失败: $err")
    }
}

/** Calls at once when IM is connected (status 0), otherwise connects with token first. */
private fun startRongCall(activity: Activity, token: String, targetId: String, type: RongCallKit.CallMediaType) {
    // Both the status check and the immediate call run on the UI thread, whatever thread delivered
    // the token.
    activity.runOnUiThread {
        if (RongIM.getInstance().currentConnectionStatus.value == 0) {
            RongCallKit.startSingleCall(activity, targetId, type)
        } else {
            // The token is used only on this path; when IM is already connected it is not needed.
            RongIMClient.connect(token, object : RongIMClient.ConnectCallback {
                override fun onSuccess(s: String) {
                    RongCallKit.startSingleCall(activity, targetId, type)
                }

                // On failure no call is started, and the caller is not told.
                override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                    Log.e("startRongCall", "连接融云 IM 服务失败: $errorCode")
                }

                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus?) {
                    Log.d("startRongCall", "databaseOpened: $databaseOpenStatus")
                }
            })
        }
    }
}
