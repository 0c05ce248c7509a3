/*
 * Runs one material transport trip on an AMap map. It fetches the transport detail and a
 * cache-exists flag over Retrofit and asks for location permissions; once all three are in place,
 * the Start button begins location tracking. Each later location fix is rounded and pushed as JSON
 * over the shared WebSocket client, together with the trip's start time and address. Speed,
 * accuracy and satellite count from the same fix go through handler to the text views. The detail
 * reply supplies the route points for the built-in driving navigation page and the id sent to the
 * operation endpoint for both start and stop.
 */
package Transport;

import MiriTro.MiriTroActivity;
import MiriTro.OnGaodeUtilsListen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.obvarix.fourping.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;

import gaode.API;
import gaode.PipeNetworkPatrolActivity;
import gaode.PointBean;
import gaode.Sapi;
import gaode.UtilsContextOfGaode;
import gaode.WebSocketUtils;
import gaode.TransportDetailResponse;
import gaode.TransportOperationResponse;
import gaode.TransportCacheExistsResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.GaodeUtil;

/**
 * 物资运输
 */

public class TtransportActivity extends AppCompatActivity implements OnGaodeUtilsListen.LocationListen {

    private static final String TAG = MiriTroActivity.class.getName();
    private MapView mMapView;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private GeocodeSearch geocoderSearch;
    private GaodeUtil gaodeUtil;
    /**
     * startBtn10 and startBtn11 are assigned only in CustomPopup.onCreate, when the popup is
     * built.
     */
    private ButtonView startBtn,startBtnjieshu,startBtn1, startBtn2, startBtn10, startBtn11,xunchacancel;
    private LinearLayout llstartBtn2,llstartBtn3,llstartBtn4;
    private Gson gson;
    /**
     * jngdu and weidu hold the longitude and latitude of the latest fix that passed the change
     * check in getCurrentGaodeLocation.
     */
    private double jngdu;
    private double weidu;
    private String startTime;
    private Sapi sapi;
    private Retrofit retrofit;
    /**
     * requestEach answers each entry on its own, so a grant of either one reaches initGaodeMap.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    /**
     * Stays false until the first successful fix; that fix only seeds oldLatLng and is not sent.
     */
    private boolean isFirstLatLng = false;
    private LatLng newLatLng;
    private LatLng oldLatLng;
    private Marker marker;
    private TextView tvsudu,tvjingdu,tvxinhaozhishu,tv1;
    private Polyline mPolyline;
    private MovingPointOverlay smoothMarker;
    //记录WebSocket服务器返回的数据
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // sb is never cleared, so each log line below repeats everything appended before it.
            sb.append("服务器返回数据：");
            sb.append(msg.obj.toString());
            sb.append("\n");
            Log.d("websocket返回数据", sb.toString());
            return true;
        }
    });
    private TitleBar titlebar1;
    private CustomPopup customPopup;
    /**
     * Filled from the detail reply. startyunshu parses the four point strings with
     * Double.parseDouble, and userid is the id sent to the operation endpoint.
     */
    private String startPointX,startPointY,endPointX, endPointY,transportid,userid;
    private int xuanzesize;
    private String projectid,projectname,userName;
    private String createUser;
    private LatLng currentLatLng;
    private String startAddress;
    private boolean KAISHI;
    private static String mMonth;
    private static String mDay;
    private static String mHour;
    private static String mMinute;
    private static String mSecond;
    private static String mYear;
    /**
     * Rebuilt as a one-element list on every accepted fix, so each socket message carries only the
     * newest point; null until the first one.
     */
    private List<PointBean> pointBeans;
    /**
     * Shared log buffer. Both the initial handler and sendPoint write to it, and it grows for the
     * life of the activity.
     */
    private StringBuilder sb = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttransport);
        //隐私权声明
        MapsInitializer.updatePrivacyShow(this, true, true);
        //同意隐私权声明
        MapsInitializer.updatePrivacyAgree(this, true);
        mMapView = findViewById(R.id.mapView);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        tvxinhaozhishu=findViewById(R.id.tvxinhaozhishu1);
        tvsudu=findViewById(R.id.tvsudu1);
        tvjingdu=findViewById(R.id.tvjingdu1);
        startBtn = findViewById(R.id.startBtn);
        startBtnjieshu = findViewById(R.id.startBtnjieshu);
        startBtn1 = findViewById(R.id.startBtn1);
        startBtn2 = findViewById(R.id.startBtn2);
        llstartBtn2 = findViewById(R.id.llstartBtn2);
        llstartBtn3 = findViewById(R.id.llstartBtn3);
        llstartBtn4 = findViewById(R.id.llstartBtn4);
        // The start point, end point and userid fields stay null until getiddetail's reply
        // arrives. startyunshu and stopyunshu read them.
        transportid = getIntent().getStringExtra("transportid");
        // The detail reply sets userid and the route points, then opens the socket.
        getiddetail();
        //申请权限
        requestPermission();
        // getiddetail, requestPermission and gethuancun all complete asynchronously and in no
        // fixed order. hasCache keeps false until gethuancun's reply sets it.
        gethuancun();
        //建立上下文联系
        UtilsContextOfGaode.init(this);

        // A no-argument Handler binds to the looper of the thread that creates it, here the UI
        // thread, so fixes posted from getCurrentGaodeLocation update the text views on it.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // msg.obj is a TtransportBean here because getCurrentGaodeLocation is the only
                // code that posts to this handler.
                TtransportBean ttransportBean = (TtransportBean) msg.obj;
                tvsudu.setText("速度:" + ttransportBean.sudu+"米/秒");
                tvjingdu.setText("精度:"+ttransportBean.jingdu+"米");
                tvxinhaozhishu.setText("Gps信号指数:"+ttransportBean.xinhaozhishu);
            }
        };

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting needs three things. hasCache must be false, meaning the server reported no
                // cached transport. gaodeUtil must exist, and it only does after a location
                // permission was granted and initGaodeMap ran. userid is set once the transport
                // detail has arrived.
                if (hasCache != true) {
                    if (gaodeUtil != null && userid != null) {
                        //启动定位收集信息
                        gaodeUtil.startLocation();
                        // startTime is set before sendPoint, which sends it.
                        startTime = PipeNetworkPatrolActivity.getDateString1();
                        Log.d("物资运输起点", startTime + "地点" + startAddress + hasCache);
                        // Shows rows 2 and 3 and hides row 4, the same switch the popup's confirm
                        // button makes.
                        llstartBtn2.setVisibility(View.VISIBLE);
                        llstartBtn3.setVisibility(View.VISIBLE);
                        llstartBtn4.setVisibility(View.GONE);
                        /*开始物资转运*/
                        startyunshu();
                        // Sends the start message at once; pointBeans is still null at this point
                        // unless an earlier fix was accepted.
                        sendPoint();
                    }
                }
            }
        });

        startBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //XPopup控件
                customPopup = new CustomPopup(TtransportActivity.this);
                // The popup's confirm button only switches the rows; it does not start location,
                // call startyunshu or send anything.
                new XPopup.Builder(TtransportActivity.this)
                        .autoOpenSoftInput(false)//是否显示键盘？
                        .asCustom(customPopup).show();
            }
        });
        // Opens the transport-off screen without calling stopyunshu, so location updates and the
        // socket keep running.
        startBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Activity跳转
                Intent intent = new Intent();
                // The next screen receives the same transportid that this one got from its intent.
                intent.setClass(TtransportActivity.this, TtransPortOffActivity.class);
                intent.putExtra("transportid", transportid);
                startActivity(intent);
            }
        });
        startBtnjieshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same operation endpoint with the same id as startyunshu.
                stopyunshu();
            }
        });
    }

    private void openSocket() {

        userName = SPUtils.getInstance().getString("userName");
        String ws = API.baseAPI.replaceFirst("http", "ws") + "websocket/siping-floodprevention/materialdispatch/" + SPUtils.getInstance().getString("createUser");//ws连接

        Log.e("websocket的连接是",ws);

        // sendPoint uses the client created here, and this only runs after the transport detail
        // has arrived.
        WebSocketUtils.getInstance().initSocket(ws);
    }

    private void sendPoint() {
        // Called both from Start and from each accepted fix, so the client's state is checked
        // before every message.
        if (WebSocketUtils.getInstance().client.isClosed() || WebSocketUtils.getInstance().client.isClosing()) {
            WebSocketUtils.getInstance().client.connect();
        }
        // distance is always the string "0"; startTime comes from Start and startPosition from the
        // latest fix's address.
        HashMap<String, Object> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("startPosition", startAddress);
        map.put("distance", "0");
        map.put("point", pointBeans);

        // The Gson output is wrapped in single quotes, e.g. '{"distance":"0",...}', before it is
        // sent.
        WebSocketUtils.getInstance().client.send("'" + buildJsonBody1(map) + "'");//发送给后台的数据内容

        Log.d("message格式是",buildJsonBody1(map));
        // Only the label is appended to sb; the sent text itself goes to the log line above.
        sb.append("客户端发送消息：");
    }
    /*-----------------------------------------------------------------运送开始*/
    /*通过id,开始物资运输*/
    public void startyunshu() {
        // A new Retrofit and Sapi are built on each call and stored in the shared fields, as
        // getiddetail, gethuancun and stopyunshu also do.
        retrofit = new Retrofit.Builder()
                .baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        HashMap<String, String> map = new HashMap<>();
        // Keyed by the detail's id (userid), not by the intent's transportid.
        map.put("id",userid);
        Call<TransportOperationResponse> call = sapi.operation(map,"bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<TransportOperationResponse>() {
            @Override
            public void onResponse(Call<TransportOperationResponse> call, Response<TransportOperationResponse> response) {
                // Runs for any HTTP reply, including error codes, because neither the body nor the
                // code is checked before navigation opens.
                Log.d("获取到的开始运输信息", response.toString());
                // A non-numeric point string makes parseDouble throw NumberFormatException.
                double startPointX1 = Double.parseDouble(startPointX);
                double startPointy1 = Double.parseDouble(startPointY);
                double endPointX1 = Double.parseDouble(endPointX);
                double endPointY1 = Double.parseDouble(endPointY);
                // LatLng takes latitude first, so the X strings are passed as latitude and the Y
                // strings as longitude.
                LatLng p2 = new LatLng(startPointX1, startPointy1);
                LatLng p3 = new LatLng(endPointX1, endPointY1);

                //定义 Poi 对象
                Poi start = new Poi("起点", p2, "");
                Poi end = new Poi("终点", p3, "");
                //使用 AmapNaviParams 定义需要传到页面上的参数
                AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
                //使用内置语音播报
                params.setUseInnerVoice(true);
                //启动页面
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);
            }
            @Override
            public void onFailure(Call<TransportOperationResponse> call, Throwable t) {
                Log.d("获取到的开始运输信息失败", t.toString());
                Toast.makeText(TtransportActivity.this,"运输信息获取失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /*通过id,停止物资运输*/
    public void stopyunshu() {
        retrofit = new Retrofit.Builder()
                .baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("id",userid);
        Call<TransportOperationResponse> call = sapi.operation(map,"bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<TransportOperationResponse>() {
            @Override
            public void onResponse(Call<TransportOperationResponse> call, Response<TransportOperationResponse> response) {
                Log.d("获取到的开始运输信息", response.toString());
                // An ended transport sends no more points.
                if (response.body() != null && response.body().code == 200 && gaodeUtil != null) {
                    gaodeUtil.stopLocation();
                    WebSocketUtils.getInstance().closeSocket();
                }
            }

            @Override
            public void onFailure(Call<TransportOperationResponse> call, Throwable t) {
                // A failed stop request leaves location updates and the socket running.
                Log.d("获取到的开始运输信息失败", t.toString());
            }
        });
    }

    /*构建WebSocket传输的json格式*/
    public static String buildJsonBody1(Serializable object) {
        //首先构建对象
        Gson gson = new Gson();
        // Accepts any Serializable; sendPoint passes a HashMap, which Gson writes as a JSON object
        // of its entries.
        Log.d("jsonshuju", gson.toJson(object));
        return gson.toJson(object);
    }

//申请权限
    public void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits once per permission, so this subscriber can run twice; the aMap null
        // check in initGaodeMap turns a second grant into a no-op.
        rxPermissions.requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Privacy consent is set again before the map is built, as in onCreate and
                        // onResume.
                        MapsInitializer.updatePrivacyShow(this, true, true);
                        MapsInitializer.updatePrivacyAgree(this, true);
                        initGaodeMap();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        boolean fineLocationPermissionApproved = ActivityCompat.checkSelfPermission(TtransportActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                        if (!fineLocationPermissionApproved) {
                            Toast.makeText(TtransportActivity.this, "请开启定位权限", Toast.LENGTH_LONG).show();
                        } else {
                            boolean backgroundLocationPermissionApproved = ActivityCompat.checkSelfPermission(TtransportActivity.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
                            // Fine location is granted here, so the message is shown only when
                            // background location is still missing.
                            if (!backgroundLocationPermissionApproved) {
                                Toast.makeText(TtransportActivity.this, "请始终允许定位，否则应用退到后台或手机锁屏后无法记录运动信息", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }
    //地图详情
    protected void initGaodeMap() {
        //获取地图对象
        if (aMap == null) {
            aMap = mMapView.getMap();
            setMyLocationStyle(aMap);
            //地图工具类对地图的操作
            gaodeUtil = new GaodeUtil(this);
            // Registers this activity so every fix arrives in getCurrentGaodeLocation.
            gaodeUtil.setLocationListen(this);
        }
    }

    //设置地图样式Style
    private void setMyLocationStyle(AMap aMap) {
        myLocationStyle = new MyLocationStyle();

        // Alpha 0 makes both the border and the fill of the accuracy circle fully transparent.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //将样式设置给地图控件
        aMap.setMyLocationStyle(myLocationStyle);

        //缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        //　显示定位图标
        aMap.setMyLocationEnabled(true);
    }
    private void getiddetail() {
        retrofit = new Retrofit.Builder()
                .baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        // The transport id from the intent is passed to detail with a bearer header built from the
        // stored access_token.
        Call<TransportDetailResponse> call = sapi.detail(transportid, "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<TransportDetailResponse>() {
            @Override
            public void onResponse(Call<TransportDetailResponse> call, Response<TransportDetailResponse> response) {
                // A refused reply has no detail, so the fields stay null and Start does nothing.
                if (response.body() == null || response.body().data == null) {
                    Toast.makeText(TtransportActivity.this,"运输信息获取失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("获取到的id用户信息1", response.body().toString() + "AAA");
                Log.d("获取到的id用户信息id", transportid + "BBB");
                // userid is the detail's own id field, and Start requires it before doing
                // anything.
                userid = response.body().data.id;
                startPointX=response.body().data.startPointX;
                startPointY=response.body().data.startPointY;
                endPointX=response.body().data.endPointX;
                endPointY=response.body().data.endPointY;
                    openSocket();
            }

            @Override
            public void onFailure(Call<TransportDetailResponse> call, Throwable t) {
                // On failure nothing is shown and the fields stay null, so Start stays inactive.
                Log.d("获取到的id用户信息id2", transportid + "BBB");
                Log.d("获取到的id用户信息2", t.toString() + "AAA");
            }
        });
    }
    /**
     * Defaults to false, so Start is allowed while the cache reply is still pending.
     */
    private boolean hasCache = false;
    private void gethuancun() {
        retrofit = new Retrofit.Builder()
                .baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        HashMap<String, String> map = new HashMap<>();
        // The cache is looked up by the stored createUser, the same value that ends the socket
        // URL.
        map.put("userId", SPUtils.getInstance().getString("createUser"));
        Call<TransportCacheExistsResponse> call = sapi.selectMaterialHasKey(map,
                "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<TransportCacheExistsResponse>() {
            @Override
            public void onResponse(Call<TransportCacheExistsResponse> call, Response<TransportCacheExistsResponse> response) {
                // A refused reply leaves hasCache false, as a failed request does.
                if (response.body() == null) {
                    return;
                }
                Log.d("获取到的车辆缓存数据成功", response.body().data + "sucess");
                // Assigned straight from data, so a true reply keeps Start disabled for the rest
                // of this activity's life.
                hasCache = response.body().data;
                if (hasCache == false) {
                    ToastUtils.showShort("没有缓存");
                    Log.d("没有缓存", "NO");
                } else {
                    Log.d("有缓存", "YES");
                }
            }

            @Override
            public void onFailure(Call<TransportCacheExistsResponse> call, Throwable t) {
                Log.d("获取到的车辆缓存数据失败", t.toString() + "error");
            }
        });
    }

    //构建请求体的json格式
    public static RequestBody buildJsonBody(Serializable object) {
        //将对象转为json格式
        Gson gson = new Gson();
        Log.d("jsonshujuX", gson.toJson(object));
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(object));
    }


    @Override
    public void getCurrentGaodeLocation(AMapLocation amapLocation) {

        // currentLatLng and startAddress are set before the error check, so a failed fix also
        // overwrites startAddress.
        currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

        // Plain concatenation: city "A", district "B" and POI "C" give "ABC", and a null part
        // appears as the text "null".
        String address = (amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getPoiName());
        startAddress = address;
        Log.d("currentLatLng成功后的坐标", address);
        if (amapLocation != null) {
            if (amapLocation != null

                    // 定位成功

                    && amapLocation.getErrorCode() == 0) {
                Log.e("--->", amapLocation.getProvince() + "\n" + amapLocation.getCity() + "\n" + amapLocation.getDistrict());
                Log.e("第一次的经纬度是", amapLocation.getLatitude() + "\n" + amapLocation.getLongitude());

                //LatLng是高德包里边的类，也可以自己创建一个类
                newLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (!isFirstLatLng) {
                    oldLatLng = newLatLng;
                    Log.e("点位信息old", oldLatLng.toString());
                    Log.e("点位信息new", newLatLng.toString());
                    isFirstLatLng = true;
                }

                // This compares references, and newLatLng is a new object on each call. The first
                // fix is therefore skipped, and each later successful fix passes even if its
                // coordinates are unchanged.
                if (oldLatLng != newLatLng) {
                    Log.e("Amap", amapLocation.getLatitude() + "," + amapLocation.getLongitude());
                    Log.e("坐标", oldLatLng + "," + newLatLng);
                    oldLatLng = newLatLng;

                    jngdu = amapLocation.getLongitude();
                    weidu = amapLocation.getLatitude();
                    //保留小数点后6位
                    BigDecimal longitude = new BigDecimal(jngdu);
                    BigDecimal latitude = new BigDecimal(weidu);
                    BigDecimal roundedLongitude = longitude.setScale(6, BigDecimal.ROUND_HALF_UP);
                    BigDecimal roundedLatitude = latitude.setScale(6, BigDecimal.ROUND_HALF_UP);
                    PointBean point = new PointBean();
                    pointBeans = new ArrayList<>();
                    // setP receives the rounded longitude and setO the rounded latitude, both as
                    // plain decimal strings.
                    point.setP("" + roundedLongitude);
                    point.setO("" + roundedLatitude);
                    pointBeans.add(point);
                    // Sent before the view update, with startTime and startAddress as they
                    // currently stand.
                    sendPoint();
                    TtransportBean ttransportBean = new TtransportBean();
                    // The handler labels speed in metres per second and accuracy in metres, and
                    // shows the satellite count as the signal index.
                    ttransportBean.sudu = "" + amapLocation.getSpeed();
                    ttransportBean.jingdu = "" + amapLocation.getAccuracy();
                    ttransportBean.xinhaozhishu = "" + amapLocation.getSatellites();
                    // The handler reads only obj; the what value 0 is not checked.
                    handler.obtainMessage(0, ttransportBean).sendToTarget();
                }
            }
        }
    }

    /**
     * 获得gps状态描述
     *
     * @param code gps状态
     * @return gps状态描述
     */
    private String getGPSStatusString(int code) {

        // Codes 0 to 4 map to fixed messages; any other code returns the empty string.
        String statusString = "";
        switch (code) {
            case 0:
                statusString = "GPS状态正常";
                break;
            case 1:
                statusString = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                statusString = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                statusString = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                statusString = "没有GPS定位权限，建议开启gps定位权限";
                break;
            default:
                break;
        }
        return statusString;
    }


    @Override
    protected void onResume() {
        //隐私权声明
        MapsInitializer.updatePrivacyShow(this, true, true);
        //同意隐私权声明
        MapsInitializer.updatePrivacyAgree(this, true);
        super.onResume();

        // Each lifecycle callback is forwarded to the MapView, as the AMap SDK requires for the
        // map to render and release correctly.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Fixes stop with the screen, so none reopens the socket for an ended transport.
        if (gaodeUtil != null) {
            gaodeUtil.stopLocation();
        }
        // The socket is closed even if Start was never pressed, because getiddetail opens it on
        // its own.
        WebSocketUtils.getInstance().closeSocket();
    }

    /*自定义XPopupView内部类*/
    public class CustomPopup extends CenterPopupView {
        public CustomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customttranms_popup;
        }

        @Override
        protected void onCreate() {
            // The ids are looked up in the popup's own layout, and the views are stored in the
            // activity's fields.
            startBtn10 = findViewById(R.id.startBtn10);
            startBtn11 = findViewById(R.id.startBtn11);
            startBtn10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(TtransportActivity.this, "点击了取消按钮按钮", Toast.LENGTH_LONG).show();
                    // Cancel only dismisses the popup; the button rows keep their current state.
                    dismiss();
                }
            });
            startBtn11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(TtransportActivity.this, "点击了确认按钮", Toast.LENGTH_LONG).show();
                    llstartBtn2.setVisibility(View.VISIBLE);
                    llstartBtn3.setVisibility(View.VISIBLE);
                    llstartBtn4.setVisibility(View.GONE);
                    dismiss();
                }
            });
        }
    }


}
