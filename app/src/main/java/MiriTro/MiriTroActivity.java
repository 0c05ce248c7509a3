/*
 * Runs one patrol session on an AMap map, with the server keeping the live track. On create it
 * asks whether this user already has a cached patrol of this type. With no cache it clears
 * problemNos, stamps startTime, sets the project state to 2 and starts continuous location. Each
 * fix is then drawn as a green segment and sent over the WebSocket, together with the project and
 * the problem ids collected from the problem form. With a cache it loads the stored points and
 * lets the user discard them or replay them with a moving marker, and live location starts only
 * when the replay ends. Ending opens a popup that takes a name, a description and uploaded images,
 * fetches the server's summary of the track, submits everything, sets state 3 and returns to
 * MainActivity.
 */
package MiriTro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.zhangping.fastjetpack.utils.GlideEngine;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.obvarix.fourping.MainActivity;
import com.obvarix.fourping.R;
import com.obvarix.fourping.PatrolCacheDeleteResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import gaode.API;
import gaode.DensityUtil;
import gaode.FullyGridLayoutManager;
import gaode.GridImageAdapter;
import gaode.PointBean;
import gaode.SaveResponse;
import gaode.PatrolCacheExistsResponse;
import gaode.Sapi;
import gaode.UploadFile;
import gaode.UserInfo;
import gaode.WebSocketUtils;
import gaode.PatrolCacheResponse;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.GaodeUtil;

/**
 * Shared state here is written by Retrofit, location and popup callbacks. Retrofit on Android runs
 * its callbacks on the main thread, and the location listener is used here without a thread
 * switch. The five protected methods at the end supply the layout, patrol type, problem form,
 * result key and end form, so a subclass can reuse the whole flow with its own values.
 */
public class MiriTroActivity extends AppCompatActivity {

    private static final String TAG = MiriTroActivity.class.getName();
    /**
     * Every request method, in the activity and in the end popup alike, rebuilds these two with
     * the same base URL and Gson converter, so the fields only ever hold the latest instance.
     */
    private Retrofit retrofit;
    private Sapi sapi;

    private String projectname;
    private String projectid;
    private String projectnameqian;
    private String idqian;
    /**
     * Created once, in the first call to startMove, together with marker, and reused if the replay
     * runs again.
     */
    private MovingPointOverlay smoothMarker;
    private MapView mMapView = null;
    /**
     * requestPermission asks for both permissions at once through RxPermissions; the background
     * permission is what lets fixes keep arriving when the screen is off.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };
    /*
    是否第一次
     */
    private boolean isFirstLatLng = false;
    /**
     * 位置信息
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Taken from mMapView once in initgaodedingwei1. startMove and setUpMap draw on it, so it must
     * be set before either runs.
     */
    private AMap aMap;
    /*
    控件声明  开始按钮
     */
    private ButtonView startBtn,startBtn1,startBtn2,xunchacancel,startBtn10,startBtn11;
    private LinearLayout llqueren;
    /*
  最新的点位
   */
    private LatLng newLatLng;
    /**
     * The previous fix. Each later fix draws a segment from here to the new point and then
     * replaces it.
     */
    private LatLng oldLatLng;
    private LatLng currentLatLng;
    //定位样式
    private MyLocationStyle myLocationStyle;
    /**
     * These rows stay hidden until a patrol is actually under way: modifystate shows the first
     * three on a fresh start, and the continue button of the cache popup shows them and hides
     * llstartBtn4.
     */
    private LinearLayout llstartBtn1, llstartBtn2,llstartBtn3,llstartBtn4;

    /**
     * State sent by modifystate: 2 while a patrol runs and 3 after a successful submit.
     * modifystate only reveals the controls when it reads 2, so submitPatrol sets 3 before calling
     * it.
     */
    public int mystate = 2;
    /**
     * Set from the existence check in gethuancun and set back to false once deleteCache succeeds.
     */
    private boolean hasCache = false;//缓存的状态
    private boolean KAISHI;
    //网络请求的缓存json
    private List<Double> cachedTrack;
    private Gson gson;
    /**
     * Filled by connectSocket from SPUtils. It goes both into the socket URL and into every
     * message as userName.
     */
    private String userName;
    /**
     * Raw longitude and latitude of the latest fix, before the rounding to six decimals used for
     * the message.
     */
    private double jngdu;
    private double weidu;
    /**
     * Holds the WebSocketUtils singleton. Only connectSocket assigns it.
     */
    private WebSocketUtils webSocket;

    /**
     * Replaced by a copy of the server list when a cached patrol is resumed, and cleared when a
     * new patrol starts. Each problem form result appends to it.
     */
    List<String> problemNos = new ArrayList<>();
    /**
     * Null until the first send. Each fix replaces it with a one-point list, and a problem result
     * replaces it with an empty list, so a message never carries more than the newest point.
     */
    private List<PointBean> pointBeans;
    /**
     * Read from SPUtils in onCreate and again in initUserInfo. It is sent as createUser in every
     * message and used as userId for the user info request.
     */
    private String createUser;
    private TextView tv1;//启动巡查的提示
    /**
     * Null until the first successful fix, which builds it from the city, district and POI name.
     */
    private String startAddress;//巡查初始化位置
    /**
     * Set only on the no-cache path of gethuancun. A resumed patrol leaves it null in its
     * messages.
     */
    private String startTime;
    /**
     * Static scratch fields that getDateString and getDateString1 overwrite on every call. They
     * are shared by all instances and only read inside those two methods.
     */
    private static  String mYear;
    private static  String mMonth;
    private static  String mDay;
    private static  String mHour;
    private static  String mMinute;
    private static  String mSecond;

    private GaodeUtil gaodeUtil;
    private TitleBar titlebar1;

    /**
     * A fresh popup is built on each press of startBtn2, so the end form never keeps text or
     * images from an earlier opening.
     */
    private customPopupoff endPopup;
    /**
     * Built by selectPoints only when the cached track has at least one point, which is what lets
     * CustomPopup read cachedTrack safely.
     */
    private CustomPopup customPopup;

    private int xuanzesize;
    /**
     * The replayed track drawn by startMove. The segments drawn from live fixes are separate
     * polylines, and the code keeps no reference to them.
     */
    private Polyline mPolyline;
    private Marker marker;

    @Override
    protected void onResume() {
        // Marks the map SDK's privacy notice as shown and agreed each time the screen resumes,
        // ahead of resuming the map view.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        super.onResume();
        // The MapView needs each lifecycle call forwarded to it; onPause, onSaveInstanceState and
        // onDestroy below do the same.
        mMapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the screen. Unlike the cancel button it does not call deleteCache, so
        // a cached patrol on the server is still there at the next start.
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from layoutId(), so a subclass layout must provide every view id looked
        // up below.
        setContentView(layoutId());
        xunchacancel = findViewById(R.id.xunchacancel);
        tv1 = findViewById(R.id.tv1);

        mMapView = findViewById(R.id.mapView);
        startBtn1 = findViewById(R.id.startBtn1);

        startBtn2 = findViewById(R.id.startBtn2);
        llstartBtn1 = findViewById(R.id.llstartBtn1);
        llstartBtn2 = findViewById(R.id.llstartBtn2);
        llstartBtn3 = findViewById(R.id.llstartBtn3);
        llstartBtn4 = findViewById(R.id.llstartBtn4);
        titlebar1 = findViewById(R.id.titlebar1);
        createUser = SPUtils.getInstance().getString("createUser");
        // llstartBtn4 shows from the start, and the other three rows appear only once a patrol is
        // running.
        llstartBtn4.setVisibility(View.VISIBLE);
        final Intent intent = new Intent();
        // The project name and id saved by an earlier screen. idqian is the id that modifystate
        // sends with the state.
        projectnameqian = SPUtils.getInstance().getString("projectnameqian");
        idqian = SPUtils.getInstance().getString("idqian");
        Log.e("idqian", idqian);
        // The permission request is not awaited. The cache check starts at once, so location can
        // begin before the user has answered.
        requestPermission();
        // Starts the chain: the existence check leads either to modifystate and live location, or
        // to selectPoints and the cache popup.
        gethuancun();
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        // mMapView.onCreate must come before initgaodedingwei1, which calls getMap on it.
        mMapView.onCreate(savedInstanceState);
        //初始化定位 高德定位
        initgaodedingwei1();

        // The banner reads today's date (GMT+8), then the word for start, then the project name.
        tv1.setText(getDateString() + "开始" + projectnameqian + "的巡查");

        // The title bar's back arrow behaves like the back key and does not delete the cache.
        titlebar1.setLeftClickListener(v -> finish());
        xunchacancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteCache is asynchronous and finish does not wait for it; the result only
                // shows as a toast, if at all.
                deleteCache();
                finish();
            }
        });


        // Opens the problem form returned by problemForm(), passing the project name and id under
        // projectname and projectid.
        startBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录巡查过程中发生的问题新增页面
                Intent problemIntent = new Intent();
                problemIntent.putExtra("projectname", projectnameqian);
                problemIntent.putExtra("projectid", idqian);
                problemIntent.setClass(MiriTroActivity.this, problemForm());
                // Request code 200 must match the check in onActivityResult, which otherwise
                // ignores the result.
                startActivityForResult(problemIntent, 200);
            }
        });
        startBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endPopup = new customPopupoff(MiriTroActivity.this);
                // The popup does not close on an outside touch, so the form can only be left
                // through its own buttons or by leaving the screen.
                new XPopup.Builder(MiriTroActivity.this).autoOpenSoftInput(false).dismissOnTouchOutside(false).asCustom(endPopup).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // problemNos collects the problem ids the fill-in page returns with request code 200.
            // Every later socket message resends the whole list as problemNos.
            problemNos.add(data.getStringExtra(resultKey()));
            // Sends the ids with no point, so the last point is not cached twice.
            pointBeans = new ArrayList<>();
            // The socket is connected again before sending because sendPatrolMessage needs
            // webSocket and userName, both set in connectSocket.
            connectSocket();
            sendPatrolMessage();
            Log.e("dataa11", data.getStringExtra(resultKey()));
        }
    }

    /*启动结束弹窗*/
    public class CustomPopup extends CenterPopupView {
        public CustomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            // The layout must contain llqueren, startBtn10 and startBtn11, which onCreate looks
            // up.
            return R.layout.custom_popup;
        }

        @Override
        protected void onCreate() {
            llqueren = findViewById(R.id.llqueren);
            startBtn10 = findViewById(R.id.startBtn10);
            startBtn11 = findViewById(R.id.startBtn11);
            // Exactly two values means one cached point; selectPoints has already shown a toast
            // asking the user to delete that track.
            if (cachedTrack.size() == 2) {
                llqueren.setVisibility(View.GONE);
            } else {
                llqueren.setVisibility(View.VISIBLE);
            }
            startBtn10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Discard path: deletes the server cache, closes the socket and leaves without
                    // waiting for the delete reply.
                    deleteCache();
                    dismiss();
                    WebSocketUtils.getInstance().closeSocket();
                    finish();
                }
            });
            startBtn11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continue path: shows the patrol controls and replays the cached track.
                    // startMove starts live location itself when the replay ends.
                    llstartBtn1.setVisibility(View.VISIBLE);
                    llstartBtn2.setVisibility(View.VISIBLE);
                    llstartBtn3.setVisibility(View.VISIBLE);
                    llstartBtn4.setVisibility(View.GONE);
                    dismiss();
                    startMove();
                }
            });
        }
    }
    /**
     * Draws the cached track as one polyline, fits the camera to it, then moves a marker along it.
     * The replay's end listener starts continuous location, so live points follow the replayed
     * track.
     */
    public void startMove() {
        List<Integer> colorList = new ArrayList<Integer>();
        List<BitmapDescriptor> bitmapDescriptorList = new ArrayList<BitmapDescriptor>();
        PolylineOptions polylineOptions = new PolylineOptions();
        //把所有点位都加到轨迹驱动的options里去
        for (int i = 0; i < cachedTrack.size(); i+=2) {
            // cachedTrack is a flat list of pairs: the even index holds p and the odd index the
            // following o. p is the longitude and o the latitude, so LatLng takes index i+1 first.
            // For example, 3 cached points give size 6 and the loop reads i = 0, 2, 4.
            polylineOptions.add(new LatLng(cachedTrack.get(i+1), cachedTrack.get(i)));
        }

        int[] colors = {Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};
        // colorList gets one entry per value in cachedTrack, which is twice the point count. For
        // example, 3 points give 6 entries, each the opaque green colors[0], so the gradient line
        // shows a single colour.
        for (int i = 0; i < cachedTrack.size(); i++) {
            colorList.add(colors[0]);
            Log.e("size", "" + colorList.size());
        }
        mPolyline = aMap.addPolyline(polylineOptions
                .width(20)
                .colorValues(colorList).useGradient(true));


        if (mPolyline == null) {
            Toast.makeText(this, "请先设置路线", Toast.LENGTH_SHORT).show();
            return;
        }
        //根据List<LatLng> 这个自己的集合中所有的经纬度，然后结合 LatLngBounds.Builder的include方法，得到一个可以将所有经纬度包含的矩形，
        //然后调用animateCamera方法进行显示，显示到最合适的比例；
        List<LatLng> points = readLatLngs();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // get(0) needs at least one point; selectPoints only opens the popup that leads here when
        // the server returned points.
        builder.include(points.get(0));//起始点
        // The bounds use the first and the last point.
        builder.include(points.get(points.size()-1));//终点
        Log.e("当前size",points.size()+"长度");
        Log.e("当前size为",points.size()+"长度纬度"+points.get(0).latitude);
        Log.e("当前size为",points.size()+"长度经度"+points.get(0).longitude);
        Log.e("当前size为",points.size()+"长度纬度"+points.get(points.size()-1).latitude);
        Log.e("当前size为",points.size()+"长度经度"+points.get(points.size()-1).longitude);
        // Animates to the box around the first and last points with 50 px padding. Middle points
        // that fall outside that box may sit off screen.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));

        if (smoothMarker == null) {
            // The icon is anchored at its centre so the marker sits on the track rather than above
            // it.
            marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_gaodemarker)));
            marker.setAnchor(0.5f, 0.5f);
            smoothMarker = new MovingPointOverlay(aMap, marker);
        }

        //下面主要是为了得到轨迹上离开始点最近的一个点，当然也有可能是另外一个点，那就是当你当前的位置在轨迹上时，可能
        //离你最近的是轨迹上你当前的点，而不是起始点；
        LatLng drivePoint = points.get(0);
        // pair.first is an index into points. The entry there is replaced by drivePoint, and the
        // marker then runs from that index to the last point.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());
        smoothMarker.setPoints(subList);
        // The whole replay takes the same fixed total duration of 10, however long the track is.
        smoothMarker.setTotalDuration(10);

        marker.showInfoWindow();//设置默认显示弹窗。
        smoothMarker.startSmoothMove();


        // The listener's value is checked on the UI thread. Only 0.0 counts as the end of the
        // replay, and only then does continuous location start.
        smoothMarker.setMoveListener(new MovingPointOverlay.MoveListener() {
            @Override
            public void move(final double v) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (v == 0.0) {
                                //轨迹回放结束后开始连续定位
                                startContinueLocation();
                            }
                        }
                    });

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds one LatLng per pair in cachedTrack, in the stored order. cachedTrack must be filled
     * by selectPoints first.
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> latLngs = new ArrayList<LatLng>();
        for (int i = 0; i < cachedTrack.size(); i+=2) {
            // Uses the same pair layout as startMove (p = longitude at i, o = latitude at i+1).
            // The returned list has one LatLng per cached point, so it holds half as many entries
            // as cachedTrack.
            latLngs.add(new LatLng(cachedTrack.get(i+1),cachedTrack.get(i)));
            Log.e("打印当前的所有经纬度",""+String.valueOf(cachedTrack.get(i)));
            Log.e("当前经度",""+String.valueOf(cachedTrack.get(i+1)));
        }
        return latLngs;
    }
    /*
  高德定位
   */
    private void initgaodedingwei1() {
        // getMap is called only once, and later calls reuse aMap.
        if (aMap == null) {
            aMap = mMapView.getMap();//获取地图
        }
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // Starts at zoom level 18, close enough to see street detail around the user.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.setMyLocationType(1);

        myLocationStyle = new MyLocationStyle();
        // Zero alpha makes the accuracy circle around the location dot invisible; only the dot is
        // drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false
        myLocationStyle.myLocationType(4);

    }

    /**
     * Adds one green geodesic segment per fix. Each call creates a new polyline that is not
     * stored, so the live track is made of many two-point lines.
     */
    private void setUpMap(LatLng oldData, LatLng newData) {
        aMap.addPolyline(new PolylineOptions()
                .add(oldData, newData)
                .geodesic(true)
                .color(Color.GREEN));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The continuous client is destroyed and set back to null here; stopContinueLocation only
        // stops it.
        if (null != locationClientContinue) {
            locationClientContinue.onDestroy();
            locationClientContinue = null;
        }
        WebSocketUtils.getInstance().closeSocket();
    }

    private AMapLocationClient locationClientSingle = null;
    /**
     * Created on the first startContinueLocation call and reused by later calls.
     */
    private AMapLocationClient locationClientContinue = null;
    //连续定位监听器
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            Log.e("连续定位方法被触发", "连续定位方法被触发");
            if (location == null) {
                Log.e("定位失败", "定位失败：location is null!!!!!!!");
            } else if (location != null && location.getErrorCode() == 0) {
                newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The first good fix only becomes the starting point and startAddress; it is
                // neither drawn nor sent.
                if (!isFirstLatLng) {
                    oldLatLng = newLatLng;
                    startAddress = location.getCity() + location.getDistrict() + location.getPoiName();
                    Log.e("点位信息old", oldLatLng.toString());
                    Log.e("点位信息new", newLatLng.toString());
                    isFirstLatLng = true;
                }
                // The check compares references. It is false only on the first fix, where
                // oldLatLng was just set to the same object, and true for every later fix, even
                // one at the same coordinates.
                if (oldLatLng != newLatLng) {
                    Log.e("Amap", location.getLatitude() + "," + location.getLongitude());
                    Log.e("坐标", oldLatLng + "," + newLatLng);
                    setUpMap(oldLatLng, newLatLng);
                    oldLatLng = newLatLng;
                    //经度
                    jngdu = location.getLongitude();
                    //纬度
                    weidu = location.getLatitude();
                    DecimalFormat df = new DecimalFormat("#.000000");//保留六位小数
                    df.format(jngdu);
                    // BigDecimal keeps the exact double, and setScale rounds it half up to six
                    // places. For example, 116.12345678 becomes 116.123457, which the string
                    // concatenation writes without an exponent.
                    BigDecimal lng = new BigDecimal(jngdu);
                    BigDecimal lat = new BigDecimal(weidu);
                    BigDecimal roundedLng = lng.setScale(6, BigDecimal.ROUND_HALF_UP);//保留6位小数
                    BigDecimal roundedLat = lat.setScale(6, BigDecimal.ROUND_HALF_UP);//保留6位小数

                    PointBean pointBean = new PointBean();
                    pointBeans = new ArrayList<>();
                    // setP receives the rounded longitude and setO the rounded latitude, matching
                    // how selectPoints later reads the cached points back.
                    pointBean.setP(roundedLng + "");
                    pointBean.setO(roundedLat + "");
                    pointBeans.add(pointBean);
                    // connectSocket must run first. It is the only place that assigns webSocket and
                    // userName, which sendPatrolMessage reads. It is called again on every fix.
                    connectSocket();
                    sendPatrolMessage();
                }
            }
        }
    };


    /**
     * 开始连续定位
     */
    public void startContinueLocation() {
        // The option is rebuilt on each call: address data is on because the listener reads the
        // city, district and POI name, and high-accuracy mode is used.
        if (null == locationClientContinue) {
            locationClientContinue = new AMapLocationClient(this.getApplicationContext());
        }
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setNeedAddress(true);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClientContinue.setLocationOption(clientOption);
        locationClientContinue.setLocationListener(locationContinueListener);
        // No interval is set, so fixes come at the client's default rate.
        locationClientContinue.startLocation();
    }

    /**
     * 停止连续定位
     */
    public void stopContinueLocation() {
        // Stops the client without destroying it, and closes the socket too; onDestroy releases
        // the client.
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
            WebSocketUtils.getInstance().closeSocket();
        } else {
            Log.e("关闭定位失败", "locationClientContinue为null");
        }


    }
    /**
     * JSONObject格式转换
     */
    public static RequestBody buildJsonBody(Serializable block) {
        Gson gson = new Gson();
        Log.d("jsonshujuX",gson.toJson(block));
        // Every Retrofit POST in the activity sends its parameter map this way, as a UTF-8 JSON
        // body built by Gson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),gson.toJson(block));
        return body;
    }
    /**
     * JSONObject格式转换
     */
    public static String buildJsonBody1(Serializable block) {
        Gson gson = new Gson();
        Log.d("jsonshuju",gson.toJson(block));
        // Gives the JSON text itself; sendPatrolMessage uses it to build the socket message.
        return gson.toJson(block);
    }

    private void gethuancun() {
        //缓存重新请求
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
        sapi = retrofit.create(Sapi.class);

        // patrolType goes as the string from patrolType() here and in deleteCache, while
        // selectPoints and initselectPoints send it parsed to an int.
        HashMap<String, Object> linghuo = new HashMap<String, Object>();
        linghuo.put("patrolType", patrolType());
        linghuo.put("userNo", SPUtils.getInstance().getString("userName"));
        // Every call authenticates with "bearer " followed by the stored access_token.
        Call<PatrolCacheExistsResponse> call = sapi.patrolCacheExists(buildJsonBody(linghuo), "bearer " + SPUtils.getInstance().getString("access_token"));

        call.enqueue(new Callback<PatrolCacheExistsResponse>() {

            @Override
            public void onResponse(Call<PatrolCacheExistsResponse> call, Response<PatrolCacheExistsResponse> response) {
                // An error status (e.g. an expired token) has no body; the patrol does not start.
                if (response.body() == null) return;
                Log.d("获取到的缓存数据", response.body().toString() + "AAA");
                Log.d("缓存状态", "" + response.body().data);
                hasCache = response.body().data;
                // No cache means a new patrol: the problem list is cleared, the start time stamped
                // and state 2 sent. With a cache, the stored points are loaded instead.
                if (!hasCache) {
                    problemNos.clear();
                    startTime = getDateString1();
                    modifystate();
                } else {
                    selectPoints();
                }

            }

            @Override
            public void onFailure(Call<PatrolCacheExistsResponse> call, Throwable t) {
                // On a network failure nothing starts; the patrol controls stay hidden and
                // location stays off.
                Log.d("获取缓存数据失败", t.toString() + "bbb");
            }
        });

    }

    private void modifystate() {
        //修改缓存状态
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
        sapi = retrofit.create(Sapi.class);

        // Sends the project id from idqian together with the current mystate; call this only after
        // mystate holds the state to record.
        HashMap<String, Object> linghuo = new HashMap<String, Object>();
        linghuo.put("id", idqian);
        linghuo.put("state", mystate);
        Call<Object> call = sapi.modifystate(buildJsonBody(linghuo), "bearer " + SPUtils.getInstance().getString("access_token"));

        call.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                // The controls and continuous location come on only when a patrol starts (state 2)
                // and the state update returns HTTP 200. If it fails, the patrol buttons stay hidden.
                if (response.code() == 200 && mystate == 2) {
                    Log.d("修改状态成功,访问成功", response.code() + "");
                    llstartBtn1.setVisibility(View.VISIBLE);
                    llstartBtn2.setVisibility(View.VISIBLE);
                    llstartBtn3.setVisibility(View.VISIBLE);
                    //打开连续定位
                    startContinueLocation();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed update is only logged, and the controls stay hidden.
                Log.d("修改状态失败,请求接口错误", t.toString());
            }
        });
    }

    private void selectPoints() {
        //缓存重新请求
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
        sapi = retrofit.create(Sapi.class);

        HashMap<String, Object> linghuo = new HashMap<String, Object>();
        linghuo.put("patrolType", Integer.parseInt(patrolType()));
        linghuo.put("userNo", SPUtils.getInstance().getString("userName"));
        Call<PatrolCacheResponse> call = sapi.selectPoints(buildJsonBody(linghuo), "bearer " + SPUtils.getInstance().getString("access_token"));

        call.enqueue(new Callback<PatrolCacheResponse>() {

            @Override
            public void onResponse(Call<PatrolCacheResponse> call, Response<PatrolCacheResponse> response) {
                if (response.body() == null || response.body().data == null) return;
                Log.d("获取个人的缓存轨迹数据", response.body().toString());
                // Rebuilt as a flat list with two values per point, in the order p, o, so both
                // startMove and readLatLngs read it in pairs.
                cachedTrack = new ArrayList<>();
                // A resumed patrol keeps the problem ids already reported.
                problemNos = new ArrayList<>(response.body().data.problemNos);
                // With a cache but no points nothing more happens here: no popup, no state update
                // and no location.
                if (response.body().data.point.size() != 0) {
                    for (int i = 0; i < response.body().data.point.size(); i++) {
                        Log.d("打印出来的数据是", response.body().data.point.get(i).p.toString());
                        cachedTrack.add(response.body().data.point.get(i).p);
                        cachedTrack.add(response.body().data.point.get(i).o);
                        Log.d("打印出来的数据是2", response.body().data.point.get(0).toString());
                        Log.d("cachedTrack", cachedTrack.size() + "");
                    }
                    // A single point is flagged by a toast, but the popup still opens and
                    // CustomPopup then hides llqueren.
                    if (cachedTrack.size() == 2){
                        Toast.makeText(MiriTroActivity.this,"当前点位过少,请删除缓存轨迹",Toast.LENGTH_LONG).show();
                    }
                    //弹窗提交
                    customPopup = new CustomPopup(MiriTroActivity.this);
                    // The popup cannot be closed by touching outside, so the user must choose one
                    // of its buttons.
                    new XPopup.Builder(MiriTroActivity.this).autoOpenSoftInput(false).dismissOnTouchOutside(false).asCustom(customPopup).show();
                }
            }

            @Override
            public void onFailure(Call<PatrolCacheResponse> call, Throwable t) {
                Log.d("获取个人的缓存轨迹数据失败", t.toString());
            }
        });
    }
    private void deleteCache() {
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
        sapi = retrofit.create(Sapi.class);
        HashMap<String, Object> linghuo = new HashMap<String, Object>();
        // Identifies the cache by patrol type and user number, the same keys the existence check
        // uses.
        linghuo.put("patrolType", patrolType());
        linghuo.put("userNo", SPUtils.getInstance().getString("userName"));
//删除缓存
        Call<PatrolCacheDeleteResponse> call = sapi.deletePatrolCache(buildJsonBody(linghuo), "bearer " + SPUtils.getInstance().getString("access_token"));

        call.enqueue(new Callback<PatrolCacheDeleteResponse>() {

            @Override
            public void onResponse(Call<PatrolCacheDeleteResponse> call, Response<PatrolCacheDeleteResponse> response) {

                Log.d("删除缓存成功", response.toString());
                // Only a body with success true counts. It then stores the flag in KAISHI, clears
                // hasCache and dismisses any snackbar. Any other reply is only logged.
                if (response.body() != null && response.body().success) {
                    KAISHI = response.body().success;
                    ToastUtils.showShort("删除成功");
                    hasCache=false;
                    SnackbarUtils.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PatrolCacheDeleteResponse> call, Throwable t) {

                Log.d("删除缓存失败", t.toString());
            }
        });
    }


    /**
     * End-of-patrol popup. tvjieshu validates the form, initselectPoints fetches the server
     * summary, and its callback calls submitPatrol. Images upload one at a time as they are
     * picked. As an inner class it writes the activity's retrofit, sapi, createUser and mystate
     * fields.
     */
    public class customPopupoff extends CenterPopupView {

        private TitleBar titleBar1;
        private RecyclerView mRecyclerView;
        private GridImageAdapter adapter;
        /**
         * The picker is given 9 and the adapter a limit of one more.
         */
        private int maxSelectNum = 9;
        /**
         * Whatever it holds when the popup opens is replaced by the summary's problemNos before
         * each submit.
         */
        public List<String> problemIds = new ArrayList<>();
        private EditText xunchaname;
        private String xunchaname1;
        private MultiLineEditText xuncha;
        private String xuncha2;
        private int imgposition;//删除图片的位置
        private ButtonView tvjieshu;//结束巡查按钮

        private List<LocalMedia> selectList = new ArrayList<>();
        /**
         * Cleared and rebuilt at every submit from the images still shown and links.
         */
        List<String> recordPics = new CopyOnWriteArrayList<>();
        /** Uploaded link of each image by its compressed path, so a deleted image's link is not sent. */
        private final Map<String, String> links = new ConcurrentHashMap<>();
        /**
         * The Context passed in, used for toasts, the grid layout and the adapter.
         */
        private Context popupContext;// 弹框的上下文
        private Bundle savedInstanceState1;
        private File file;
        /**
         * Null until initUserInfo gets a success reply with code 200; submitPatrol refuses to send
         * without it.
         */
        private UserInfo.DataBean userinfodata;
        /**
         * The summary's points written as a JSON string by fastjson. The Gson body then carries it
         * as one escaped string under coordinate.
         */
        private String pointsJson;
        private String starttime;
        /**
         * Taken from the summary. The socket messages always send "0", so this is the only real
         * distance submitted.
         */
        private double distance;
        private String startPosition;
        private String bindNo;
        private String projectName;

        public customPopupoff(@NonNull Context context) {
            super(context);
            popupContext = context;
        }

        @Override
        protected int getImplLayoutId() {
            return endFormLayout();
        }

        @Override
        protected void onCreate() {

            mRecyclerView = findViewById(R.id.mRecyclerView);
            titleBar1 = findViewById(R.id.titleBar1b);
            xunchaname = findViewById(R.id.xunchaname);
            xuncha = findViewById(R.id.xuncha);
            tvjieshu = findViewById(R.id.tvjieshu);
            // User info is requested as the popup opens, so it has usually arrived by the time the
            // user presses submit.
            initWidget();
            initUserInfo();
            // The name is checked before the description, and each empty field stops the submit
            // with its own toast.
            tvjieshu.setOnClickListener(v -> {
                xunchaname1 = xunchaname.getText().toString().trim();
                xuncha2 = xuncha.getEditText().getText().toString().trim();
                Log.e("图片的集合长度", adapter.getData().toString());
                for (int i = 0; i < adapter.getData().size(); i++) {
                    Log.e("图片地址", adapter.getData().get(i).getCompressPath());
                }
                if (TextUtils.isEmpty(xunchaname.getText().toString().trim())) {
                    Toast.makeText(popupContext, "巡查名称不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(xuncha2)) {
                    Toast.makeText(popupContext, "巡查内容不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                //请求当前的缓存数据
                initselectPoints();

            });

        }

        private void submitPatrol() {


            retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
            sapi = retrofit.create(Sapi.class);
            HashMap<String, Object> linghuo = new HashMap<String, Object>();
            //传参转强转json
            // userinfodata is set only when initUserInfo got success with code 200. Until then
            // nothing is sent and the submit is reported as failed.
            if (userinfodata == null) {
                ToastUtils.showShort("提交失败");
                return;
            }
            Log.d("DDDDD", userinfodata.createUserName);
            Log.d("DDDDD", userinfodata.createPhone);
            Log.e("问题编号数组", problemIds.size() + "");

            // The user name sent comes from realName and the phone from phone.
            linghuo.put("createDept", userinfodata.createDept);
            linghuo.put("createUser", userinfodata.createUser);
            linghuo.put("createUserName", userinfodata.realName);
            linghuo.put("createUserPhone", userinfodata.phone);
            linghuo.put("coordinate", pointsJson);
            linghuo.put("distance", distance);
            linghuo.put("patrolType", patrolType());
            linghuo.put("startPosition", startPosition);
            linghuo.put("endPosition", "示例市示例区示例大厦");
            linghuo.put("startTime", starttime);
            linghuo.put("patrolTime", "");
            // The end time is the moment of submitting, as yyyy-MM-dd HH:mm:ss at GMT+8.
            linghuo.put("endTime", getDateString1());
            linghuo.put("patrolName", xunchaname1);

            linghuo.put("description", xuncha2);
            // Only images still in the grid that have a stored link are sent, in grid order. For
            // example, with three images picked, the second deleted and the third's upload still
            // running, only the first link goes out.
            recordPics.clear();
            for (LocalMedia media : adapter.getData()) {
                String link = links.get(media.getCompressPath());
                if (link != null) {
                    recordPics.add(link);
                }
            }
            linghuo.put("recordPics", recordPics);
            // problemIds is the summary's list, so problems recorded only locally in the activity
            // are not part of this submit.
            linghuo.put("problemIds", problemIds);
            linghuo.put("projectName", projectName);
            linghuo.put("projectNo", bindNo);
            linghuo.put("createUserNo", SPUtils.getInstance().getString("userName"));
            Call<SaveResponse> call = sapi.postsave(buildJsonBody1(linghuo), "bearer " + SPUtils.getInstance().getString("access_token"));
            call.enqueue(new Callback<SaveResponse>() {

                @Override
                public void onResponse(Call<SaveResponse> call, Response<SaveResponse> response) {
                    Log.d("提交信息AS", response.toString());
                    Log.d("结束巡查提交的json", String.valueOf(response.body()));
                    // A missing body (an error status) or a body code other than 200 counts as
                    // failure. The page then closes after 2000 ms, giving the toast time to show.
                    if (response.body() == null || response.body().code != 200) {
                        ToastUtils.showShort("提交失败");
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                MiriTroActivity.this.finish();
                            }
                        };
                        handler.postDelayed(runnable, 2000);
                    } else {
                        ToastUtils.showShort("提交成功");
                        // Order matters: location and the socket stop first, mystate becomes 3
                        // before modifystate reads it, and the popup closes before the screen
                        // switches to MainActivity.
                        stopContinueLocation();
                        WebSocketUtils.getInstance().closeSocket();
                        mystate = 3;
                        modifystate();
                        dismiss();
                        Intent intent = new Intent();
                        intent.setClass(MiriTroActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }


                @Override
                public void onFailure(Call<SaveResponse> call, Throwable t) {
                    Log.d("提交信息2", t.toString());
                    ToastUtils.showShort("提交失败"+t);
                    // A network failure also shows a toast and closes the screen after 2000 ms,
                    // the same as a rejected reply.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            MiriTroActivity.this.finish();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                }
            });

        }

        /**
         * This overload returns a RequestBody and hides the outer static buildJsonBody1, which
         * returns a String. Calls inside this popup get the JSON body. sendPatrolMessage in the
         * outer class gets the plain string.
         */
        public  RequestBody buildJsonBody1(Serializable block) {
            Gson gson = new Gson();
            Log.d("结束巡查的buildJsonBody1是：","" +gson.toJson(block));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),gson.toJson(block));
            return body;
        }
        private void initWidget() {
            // Four columns with 8 dp spacing. The manager comes from the gaode package.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(popupContext, 4, GridLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(popupContext, 8), false));
            // The adapter starts with selectList as its data. Later picks are added through
            // adapter.getData(), which is what submit and upload read.
            adapter = new GridImageAdapter(popupContext, selectList);
            adapter.setSelectMax(maxSelectNum + 1);
            mRecyclerView.setAdapter(adapter);
            if (savedInstanceState1 != null) {
                if (savedInstanceState1.getParcelableArrayList("selectorList") != null) {
                    selectList.clear();
                    selectList.addAll(savedInstanceState1.getParcelableArrayList("selectorList"));
                }
            }
            adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View v, int position) {
                }

                @Override
                public void openPicture() {
                    // The picker opens on the activity in single-selection mode with compression
                    // on, so each pick adds one image.
                    PictureSelector.create(MiriTroActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCompress(true)
                            .maxSelectNum(maxSelectNum)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    selectList = result;
                                    adapter.getData().addAll(result);
                                    adapter.notifyDataSetChanged();
                                    //上传最后选中的图片
                                    okHttpUploadImage();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            });
            adapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {

                @Override
                public void onItemClick(View v, int position) {
                }

                @Override
                public void onDelete(View v, int position) {
                    Log.e("结束巡查删除索引图片的位置是", "" + position);
                    // The index is checked against the current data before removal. A removed
                    // image's link stays in links but is no longer sent, because submit walks the
                    // grid.
                    if (position != RecyclerView.NO_POSITION && adapter.getData().size() > position) {
                        adapter.getData().remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, adapter.getData().size());
                    }
                    imgposition = position;
                }
            });

        }

        private void okHttpUploadImage() {
            //①步：创建OKHttpClient
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Uploads the newest grid item by its compressed path. The same path is the key under
            // which its link is stored.
            String path = adapter.getData().get(adapter.getData().size() - 1).getCompressPath();
            file = new File(path);
//            第二步文件上传
            MediaType mediaType = MediaType.parse("image/jpg");
            RequestBody fileBody = RequestBody.create(mediaType, file);
            // A multipart form with a single file part named file, sent as image/jpg.
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();
            Request request = new Request.Builder()
                    .url(API.baseAPI + "/api/siping-resource/oss/endpoint/put-file-attach")
                    .header("Authorization", "Basic <CLIENT_CREDENTIALS>")
                    .header("Tenant-Id", "000000")
                    .header("Blade-Auth", SPUtils.getInstance().getString("access_token"))
                    .post(requestBody)
                    .build();
            okhttp3.Call cal = okHttpClient.newCall(request);
            //等待服务器返回结果
            cal.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {

                    Log.d("图片上传失败", e.toString() + "AAA");
                    Log.d("图片上传失败", e.toString() + "AAA");
                    MiriTroActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(popupContext, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    // The body is read and parsed on a separate thread. A reply without success
                    // and code 200 is ignored, which leaves the image shown but with no link to
                    // submit.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            if (response.body() != null) {
                                try {
                                    Gson gson = new Gson();
                                    UploadFile uploadFile = gson.fromJson(response.body().string(), UploadFile.class);
                                    if (uploadFile != null && uploadFile.success && uploadFile.code == 200) {
                                        Log.d("图片上传成功", uploadFile.data.link);
                                        // The link is kept from a worker thread. recordPics in the
                                        // submit contains only the shown images whose upload had
                                        // already finished by then.
                                        links.put(path, uploadFile.data.link);

                                    }
                                } catch (IOException | JsonParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            });
        }

        private void initUserInfo() {
            retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
            sapi = retrofit.create(Sapi.class);
            Map<String, String> stringMap = new HashMap<>();
            createUser = SPUtils.getInstance().getString("createUser");
            // userId is createUser, read again from SPUtils so the value is current.
            stringMap.put("userId", createUser);
            Call<UserInfo> call = sapi.getuserinfo(stringMap, "bearer " + SPUtils.getInstance().getString("access_token"));
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    if (response.body() == null || response.body().data == null) return;
                    // userinfodata is set only when both the success flag and code 200 hold; any
                    // other reply leaves it null.
                    if (response.body().success && response.body().code == 200) {
                        userinfodata = response.body().data;
                    }
                    Log.d("获取用户信息数据成功", response.body().data.toString());

                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    Log.d("获取用户信息数据失败", t.toString());
                }
            });
        }

        private void initselectPoints() {
            //缓存重新请求
            retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
            sapi = retrofit.create(Sapi.class);

            HashMap<String, Object> linghuo = new HashMap<String, Object>();
            // Integer.parseInt needs patrolType() to return a decimal integer string, or this
            // throws before any request is made.
            linghuo.put("patrolType", Integer.parseInt(patrolType()));
            linghuo.put("userNo", SPUtils.getInstance().getString("userName"));
            Call<PatrolCacheResponse> call = sapi.selectSummary(buildJsonBody(linghuo), "bearer " + SPUtils.getInstance().getString("access_token"));

            call.enqueue(new Callback<PatrolCacheResponse>() {

                @Override
                public void onResponse(Call<PatrolCacheResponse> call, Response<PatrolCacheResponse> response) {
                    // A reply without body or data stops the flow silently: no submit and no
                    // message.
                    if (response.body() == null || response.body().data == null) return;
                    Log.d("获取结束的缓存轨迹数据", response.body().toString());
                    startPosition = response.body().data.startPosition;
                    // This replaces the popup's list with the server's problemNos. The activity's
                    // problemNos is not used for the submit.
                    problemIds = response.body().data.problemNos;
                    distance = response.body().data.distance;
                    pointsJson = JSON.toJSONString(response.body().data.point);
                    Log.e("返回的数组id", pointsJson);
                    Log.d("AAAAAX", pointsJson);
                    Log.d("AAAAA", "\"" + pointsJson + "\"");

                    starttime = response.body().data.startTime;
                    bindNo = response.body().data.bindNo;
                    projectName = response.body().data.projectName;
                    Log.e("projectname", projectName);
                    // Every field submitPatrol reads from the summary is set above, so this call
                    // must stay last.
                    submitPatrol();
                }

                @Override
                public void onFailure(Call<PatrolCacheResponse> call, Throwable t) {
                    Log.d("获取个人的缓存轨迹数据失败", t.toString());
                }
            });
        }

    }
    /**
     * Sends one socket message with the user, the newest point list, the project and the full
     * problemNos. connectSocket must have run first.
     */
    private void sendPatrolMessage() {
        HashMap<String, Object> linghuo = new HashMap<String, Object>();
        linghuo.put("createUser", createUser);
        linghuo.put("userName", userName);
        linghuo.put("point", pointBeans);
        linghuo.put("patrolType", patrolType());
        linghuo.put("distance", "0");
        linghuo.put("startTime", startTime);
        // startTime is set when a new patrol starts and startAddress at its first fix; on a resumed
        // patrol the server keeps the cached ones. distance is always the string "0".
        linghuo.put("startPosition", startAddress);
        // The project id and name are read from SPUtils at each send, using the same keys onCreate
        // read.
        linghuo.put("projectNo",SPUtils.getInstance().getString("idqian"));
        linghuo.put("projectName", SPUtils.getInstance().getString("projectnameqian"));
        linghuo.put("problemNos", problemNos);
        // webSocket is assigned only in connectSocket, so callers run that first. The JSON text is
        // wrapped in single quotes before sending.
        webSocket.sendMessage("'"+buildJsonBody1(linghuo)+"'");
        // The JSON is built a second time just for the log; the text sent is the same map.
        Log.e("message格式是", buildJsonBody1(linghuo));
    }
    private void connectSocket() {
        webSocket = WebSocketUtils.getInstance();
        userName = SPUtils.getInstance().getString("userName");
        String websocketurl = API.baseAPI.replaceFirst("http", "ws") + "websocket/siping-river/pridezo/"+userName+"/"+patrolType()+"/";
        // Called before every send; what startSocket does with a socket that is already open is up
        // to WebSocketUtils.
        webSocket.startSocket(websocketurl);

    }

    //    动态申请权限的
    public void requestPermission() {
        // requestEach reports each permission on its own. Only a denial that still allows a
        // rationale shows a toast; a permanent denial shows nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(permissions).subscribe(permission -> {
            if (!permission.granted && permission.shouldShowRequestPermissionRationale) {
                boolean fineLocationPermissionApproved =
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED;
                // Without fine location the background check is skipped, since background access
                // is of no use without it.
                if (!fineLocationPermissionApproved) {
                    Toast.makeText(this, "请开启定位权限", Toast.LENGTH_LONG).show();
                    return;
                }
                boolean backgroundLocationPermissionApproved =
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED;
                if (!backgroundLocationPermissionApproved) {
                    Toast.makeText(this, "请始终允许定位，否则应用退到后台或手机锁屏后无法记录运动信息", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    public static String getDateString() {
        Calendar calendar = Calendar.getInstance();
        // The time zone is fixed at GMT+8, whatever the device's zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(calendar.get(Calendar.YEAR));

        mMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);

        mDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        // Parts of length 1 are padded by prefixing the int 0, which turns into the text "0", so
        // month 5 shows as 05 and day 7 as 07.
        String dateString = (mYear.length() == 1 ? 0 + mYear : mYear) + "年" + (mMonth.length() == 1 ? 0 + mMonth : mMonth) + "月" + (mDay.length() == 1 ? 0 + mDay : mDay) + "日";
        return dateString;
    }
    public static String getDateString1() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(calendar.get(Calendar.YEAR));
        mMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        mDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        mHour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        mMinute = String.valueOf(calendar.get(Calendar.MINUTE));
        mSecond = String.valueOf(calendar.get(Calendar.SECOND));
        // Same padding for each part, giving yyyy-MM-dd HH:mm:ss; for example, hour 9 and minute 4
        // appear as 09:04.
        String dateString1 = (mYear.length() == 1 ? 0 + mYear : mYear) + "-" + (mMonth.length() == 1 ? 0 + mMonth : mMonth) + "-" + (mDay.length() == 1 ? 0 + mDay : mDay) + " " + (mHour.length() == 1 ? 0 + mHour : mHour) + ":" + ((mMinute.length() == 1 ? 0 + mMinute : mMinute)) + ":" + (mSecond.length() == 1 ? 0 + mSecond : mSecond);
        return dateString1;
    }

    /** The screen's layout; the river and pipe patrols give their own. */
    protected int layoutId() {
        return R.layout.activity_flood_controlresponse;
    }

    /** Patrol type sent to the server: 1 river, 2 pipe network, 3 flood control. */
    protected String patrolType() {
        // selectPoints and initselectPoints parse this value as an int, and the socket URL ends
        // with it.
        return "3";
    }

    /** The problem form opened by startBtn1 for a result. */
    protected Class<?> problemForm() {
        // The form must return RESULT_OK with the problem id in the extra named by resultKey().
        return MiriTroFillinActivity.class;
    }

    /** The extra under which the problem form returns the saved problem id. */
    protected String resultKey() {
        // onActivityResult reads the id under this key and logs it under the same name.
        return "dataa11";
    }

    /** The end-of-patrol form shown in the popup. */
    protected int endFormLayout() {
        // The layout must contain mRecyclerView, titleBar1b, xunchaname, xuncha and tvjieshu,
        // which the popup's onCreate looks up.
        return R.layout.activity_flood_controlresponse_off;
    }
}
