/*
 * Shows a live camera stream and lets the user pan, tilt and zoom the camera. onCreate reads the
 * camera and stream codes from the intent, registers a surface listener and calls initdata.
 * initdata asks Sapi.getrtsp for a stream URL and, on success, creates, configures and starts a
 * HatomPlayer on the TextureView. Six touch views set clicktype and hktyp and then call
 * sendPtzCommand, which reads those two fields at once and posts a moveCamera request, so each
 * press and each release yields one request. onDestroy stops the player if one was created.
 */
package VideoMonitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dlong.rep.dlroundmenuview.DLRoundMenuView;
import com.google.gson.Gson;
import com.hikvision.hatomplayer.DefaultHatomPlayer;
import com.hikvision.hatomplayer.HatomPlayer;
import com.hikvision.hatomplayer.PlayCallback;
import com.hikvision.hatomplayer.PlayConfig;
import com.obvarix.fourping.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import gaode.API;
import gaode.MoveCameraRequest;
import gaode.Rtsbean;
import gaode.Sapi;

import java.io.Serializable;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoActivity extends AppCompatActivity {
    /**
     * Camera code from the "indexcode" extra, sent as cameraIndexCode in every camera-move
     * request.
     */
    private String indexCode;
    private Context mContext = this;
    private TextureView textureView;
    /**
     * Stays null until a stream reply succeeds; the surface listener and onDestroy both check for
     * that.
     */
    private HatomPlayer hatomPlayer;
    /**
     * This value and Haikangcode come from intent extras and are passed to getrtsp to fetch the
     * stream address.
     */
    private String Haikangtoken;
    private String Haikangcode;
    private VideoView vv;
    /**
     * Rebuilt by initdata and again on every sendPtzCommand call.
     */
    private Retrofit retrofit;
    private Sapi sapi;

    //海康控制变量
    private TitleBar titlebar1;
    private TextView top, bottom, left, right;
    /**
     * 0 to 5 map to UP, RIGHT, DOWN, LEFT, ZOOM_IN and ZOOM_OUT in sendPtzCommand.
     */
    private int clicktype = -1;//点击的按钮编号（0-5）
    /**
     * Written only by sendPtzCommand from clicktype; a clicktype outside 0 to 5 would leave the
     * previous value, or null the first time.
     */
    private String hkclicktype;//点击的方向
    /**
     * "0" is sent when a control is pressed and "1" when it is released; this is the value of the
     * request's action field.
     */
    private String hktyp = "1";//点击的状态
    LoadingDialog mLoadingDialog;
    MiniLoadingDialog mMiniLoadingDialog;
    private LinearLayout llrecod;
    private LinearLayout llshoot;
    /**
     * Set from the HTTP status of the latest camera-move reply and left unchanged when the request
     * fails outright.
     */
    private Boolean hkstate;
    private DLRoundMenuView dlRoundMenuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        top = findViewById(com.drake.brv.R.id.top);
        left = findViewById(com.drake.brv.R.id.left);
        right = findViewById(com.drake.brv.R.id.right);
        bottom = findViewById(com.drake.brv.R.id.bottom);
        titlebar1 = findViewById(R.id.titlebar1);
        llrecod = findViewById(R.id.llrecod);
        llshoot = findViewById(R.id.llshoot);


        Intent intent = getIntent();
        indexCode = intent.getStringExtra("indexcode");
        Haikangtoken = intent.getStringExtra("haikangtoken");
        Haikangcode = intent.getStringExtra("haikangcode");
        Log.e("视频监控页面code", Haikangcode);
        textureView = findViewById(R.id.textureView);
        // A surface that becomes available after the stream reply goes to the player then.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (hatomPlayer != null) {
                    hatomPlayer.setSurfaceTexture(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself once it is
                // destroyed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        // The request is asynchronous, and Retrofit on Android delivers its callback on the main
        // thread, so the player is created later on that thread.
        initdata();

        titlebar1.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.this.finish();
            }
        });

        // Holding this view zooms in (clicktype 4). Returning true consumes ACTION_DOWN, which is
        // required for the later ACTION_UP to reach this listener, so press and release each send
        // exactly one command.
        llrecod.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "我抬起了：");
                    hktyp = "1";
                    clicktype = 4;
                    sendPtzCommand();
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "我按下了：");
                    hktyp = "0";
                    clicktype = 4;
                    sendPtzCommand();

                }


                return true;
            }
        });

        // Same press-and-release pattern with clicktype 5, which sends ZOOM_OUT.
        llshoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {



                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "我抬起了：");
                    hktyp = "1";
                    clicktype = 5;
                    sendPtzCommand();
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "我按下了：");
                    hktyp = "0";
                    clicktype = 5;
                    sendPtzCommand();

                }

                return true;
            }
        });

        // Pressing sends UP with action "0", and releasing sends UP with action "1".
        top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "我抬起了：");
                    hktyp = "1";
                    clicktype = 0;
                    sendPtzCommand();
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "我按下了：");
                    hktyp = "0";
                    clicktype = 0;
                    sendPtzCommand();

                }

                return true;
            }
        });

        // Clicktype 1 sends RIGHT, using the same press-and-release pairing.
        right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "我抬起了：");
                    hktyp = "1";
                    clicktype = 1;
                    sendPtzCommand();
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "我按下了：");
                    hktyp = "0";
                    clicktype = 1;
                    sendPtzCommand();

                }

                return true;
            }
        });


        // Clicktype 2 sends DOWN, using the same press-and-release pairing.
        bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "我抬起了：");
                    hktyp = "1";
                    clicktype = 2;
                    sendPtzCommand();
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "我按下了：");
                    hktyp = "0";
                    clicktype = 2;
                    sendPtzCommand();

                }

                return true;
            }
        });

        // Clicktype 3 sends LEFT, using the same press-and-release pairing.
        left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "我抬起了：");
                    hktyp = "1";
                    clicktype = 3;
                    sendPtzCommand();
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "我按下了：");
                    hktyp = "0";
                    clicktype = 3;
                    sendPtzCommand();

                }


                return true;
            }
        });


    }

    private void initdata() {

        // The Gson converter turns the reply JSON into an Rtsbean, whose code, msg and data.url
        // fields are read below.
        retrofit = new Retrofit.Builder()
                .baseUrl(API.basexiangyangAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);

        Call<Rtsbean> call = sapi.getrtsp(Haikangcode, Haikangtoken);
        call.enqueue(new Callback<Rtsbean>() {
            @Override
            public void onResponse(Call<Rtsbean> call, Response<Rtsbean> response) {
                Log.d("成功获取到的监控url数据", response.toString());

                // An error status (no body) or a body code other than 200 fails; msg, or the
                // status, is shown.
                if (response.body() == null || response.body().code != 200) {

                    ToastUtils.showShort("加载失败" + (response.body() == null ? response.code() : response.body().msg));

                } else {

                    ToastUtils.showShort("加载中,请稍等");
                    hatomPlayer = new DefaultHatomPlayer();//客户端主动创建播放器实例
                    // getSurfaceTexture() is null until the TextureView's surface is available; the
                    // surface listener hands it over then.
                    hatomPlayer.setSurfaceTexture(textureView.getSurfaceTexture());//设置textureview进行视频画面显示
                    PlayConfig playConfig = new PlayConfig();//播放参数配置
                    playConfig.hardDecode = true;//硬解码，false软解码
                    hatomPlayer.setPlayConfig(playConfig);
                    // The stream address comes from the reply body's data.url field.
                    hatomPlayer.setDataSource(response.body().data.url, null);
                    if (hatomPlayer == null) {
                        ToastUtils.showShort("网络错误");
                    } else {
                        hatomPlayer
                                .setPlayStatusCallback(new PlayCallback.PlayStatusCallback() {
                                    @Override
                                    public void onPlayerStatus(final PlayCallback.Status status, String s) {
                                        Log.e("状态是：" + status, s);

                                    }
                                });

                    }
                    // Playback starts after the surface, config and data source are set; if no
                    // surface exists yet, the surface listener supplies one later.
                    hatomPlayer.start();//播放

                    hatomPlayer
                            .setPlayStatusCallback(new PlayCallback.PlayStatusCallback() {
                                @Override
                                public void onPlayerStatus(final PlayCallback.Status status, String s) {
                                    Log.e("海康监控成功"+status,"s"+s);
                                }
                            });
                }
            }

            @Override
            public void onFailure(Call<Rtsbean> call, Throwable t) {
                // A failed request is only logged, so no player is created and the screen shows no
                // message.
                Log.e("海康监控失败", t.toString());
            }
        });

    }

    /**
     * Serializes any Serializable with Gson once for the log and once for the body, then wraps the
     * JSON string as a UTF-8 application/json request body.
     */
    public static RequestBody buildJsonBody(Serializable object) {
        Gson gson = new Gson();
        Log.d("海康数据", gson.toJson(object));
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(object));

    }

    /**
     * Reads clicktype and hktyp exactly as the touch listener just set them. Example: pressing top
     * posts {action "0", command "UP", cameraIndexCode indexCode, speed "20"}; releasing posts the
     * same map with action "1".
     */
    private void sendPtzCommand() {
        switch (clicktype) {
             case 0:
                 hkclicktype = "UP";
                 break;
            case 1:
                hkclicktype = "RIGHT";
                break;
             case 2:
                 hkclicktype = "DOWN";
                 break;
             case 3:
                 hkclicktype = "LEFT";
                 break;
            case 4:
                hkclicktype = "ZOOM_IN";
                break;
            case 5:
                hkclicktype = "ZOOM_OUT";
                break;
        }
        Log.d("action", hktyp + "当前状态");
        Log.d("command", hkclicktype + "当前方向");
        Log.d("cameraIndexCode", indexCode + "当前设备编码");

        retrofit = new Retrofit.Builder()
                .baseUrl(API.basexiangyangAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", hktyp);
        map.put("command", hkclicktype);
        map.put("cameraIndexCode", indexCode);
        map.put("speed", "20");


        // The access token comes from SPUtils under "access_token" and is sent with a "bearer "
        // prefix.
        Call<MoveCameraRequest> call = sapi.moveCamera(map, "bearer " + SPUtils.getInstance().getString("access_token"));

        call.enqueue(new Callback<MoveCameraRequest>() {
            @Override
            public void onResponse(Call<MoveCameraRequest> call, Response<MoveCameraRequest> response) {
                Log.d("haikangshexiangtou成功1", response.toString());
                // Only the HTTP status is checked; the reply body is not read.
                if (response.code() == 200) {
                    hkstate = true;
                } else {
                    hkstate = false;
                }
            }

            @Override
            public void onFailure(Call<MoveCameraRequest> call, Throwable t) {
                Log.d("haikangshexiangtou失败1", t.toString());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stream plays only while the screen exists.
        if (hatomPlayer != null) {
            hatomPlayer.stop();
        }
    }
}
