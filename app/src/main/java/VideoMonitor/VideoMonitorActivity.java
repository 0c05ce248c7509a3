/*
 * Shows camera devices as markers on an AMap map and opens a video screen for the marker that is
 * tapped. onCreate sets the map privacy flags, starts the MapView and requests location
 * permissions. Each granted permission calls initGaodeMap, which builds the map controller once,
 * styles the location layer, centres the camera and fetches the camera list over Retrofit. The
 * asynchronous reply adds a marker for each entry with usable coordinates, and each marker's title
 * carries the index code that the click handler strips out and passes on. GaodeUtil location
 * callbacks only update and log the stored position fields.
 */
package VideoMonitor;

import MiriTro.OnGaodeUtilsListen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.obvarix.fourping.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import gaode.API;
import gaode.CameraResourceData;
import gaode.Sapi;
import gaode.UtilsContextOfGaode;

import java.io.Serializable;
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

public class VideoMonitorActivity extends AppCompatActivity implements OnGaodeUtilsListen.LocationListen{
    private  LatLng newLatLng;
    private LatLng currentLatLng;
    private  Retrofit retrofit;
    private Sapi sapi;
    /**
     * Holds the list from the latest successful camera reply; it is replaced on each reply.
     */
    private List<CameraResourceData.DataBean> datainfo;
    private MarkerOptions markerOption,markerOption1;
    /**
     * Overwritten for every entry while markers are built, so after a reply it holds the last
     * entry's code until a marker click sets it again.
     */
    private  String indexcode;
    private MapView mMapView;
    private TitleBar titlebar1;
    private GaodeUtil gaodeUtil;
    private  String currentAddress;
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    private String title;
    private CameraResourceData cameraResourceData;
    //需要申请的权限
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_monitor);
        // The privacy flags are set before the MapView is created or used.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        mMapView = findViewById(R.id.mapView);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        // Map setup waits for a granted permission, so until then the MapView shows no markers and
        // has no location listener.
        requestPermission();
        //gaode---------初始化
        UtilsContextOfGaode.init(this);

        titlebar1 = findViewById(R.id.titlebar1);
        titlebar1.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per requested permission, so with both permissions granted
        // initGaodeMap runs twice.
        rxPermissions.requestEach(permissions)
                .subscribe(permission -> {
                    //判断允许授予数组中是否存在某个权限
                    if (permission.granted) {
                        //用户已经同意该权限
                        MapsInitializer.updatePrivacyShow(this, true, true);
                        MapsInitializer.updatePrivacyAgree(this, true);
                        initGaodeMap();

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //拒绝授予但未勾选不再询问时，提示用户开启定位权限
                        boolean fineLocationPermissionApproved = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                        if (!fineLocationPermissionApproved) {
                            Toast.makeText(VideoMonitorActivity.this, "请开启定位权限", Toast.LENGTH_LONG).show();
                        } else {
                            boolean backgroundLocationPermissionApproved =ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_BACKGROUND_LOCATION)==PackageManager.PERMISSION_GRANTED;
                            if (!backgroundLocationPermissionApproved) {
                                Toast.makeText(VideoMonitorActivity.this, "请始终允许定位，否则应用退到后台或手机锁屏后无法记录运动信息", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    protected void initGaodeMap() {
        // The null check makes repeated calls no-ops, so the controller, listener and camera
        // request are set up only once.
        if (aMap == null) {
            aMap = mMapView.getMap();///初始化地图控制器对象
            setMyLocationStyle(aMap);
            gaodeUtil = new GaodeUtil(this);///初始化定位类
            // From here GaodeUtil delivers fixes to getCurrentGaodeLocation.
            gaodeUtil.setLocationListen(this);
            aMap.addMarker(markerOption);
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker){
                    title = marker.getTitle();
                    // The title is built as "地址：" plus the index code, so stripping the prefix's
                    // length recovers the code, for example "地址：42" gives "42".
                    indexcode = title.substring("地址：".length());
                    cameraResourceData = (CameraResourceData) marker.getObject();
                    Log.e("方法走了这里","aaaaaa");
                    startActivity(new Intent(VideoMonitorActivity.this,VideoActivity2.class).
                            putExtra("indexcode",indexcode));
                    // Returning false leaves the click unconsumed, so the map's own marker
                    // handling still runs.
                    return false;

                }
            });
        }
    }

    private void setMyLocationStyle(AMap aMap) {
        myLocationStyle = new MyLocationStyle();
        // Alpha 0 makes both the accuracy circle's border and its fill fully transparent.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(false);///false为关闭定位自圆点

        aMap.setMyLocationStyle(myLocationStyle);

        // Centres the view on a fixed coordinate at zoom level 12, whether or not a location fix
        // has arrived.
        aMap.moveCamera( CameraUpdateFactory.newLatLngZoom(new LatLng(43.2660870809,124.4376258686),12));
        // aMap is already assigned when this runs, so the reply callback can add markers to it.
        getCameraList();
        aMap.setMyLocationEnabled(true);
    }

    private void getCameraList() {
        String url = API.baseAPI;
        // A new Retrofit client and service are built on every call to this method.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        // The empty map is serialized by buildJsonBody as the JSON object "{}".
        HashMap<String, Object> params = new HashMap<>();
        Call<CameraResourceData> call = sapi.queryAllNew(
                buildJsonBody(params), ("bearer " + SPUtils.getInstance().getString("access_token")));

        call.enqueue(new Callback<CameraResourceData>() {
            @Override
            public void onResponse(Call<CameraResourceData> call,
                                   Response<CameraResourceData> response) {
                Log.d("获取到的监控数据是", String.valueOf(response.body()));
                // An error status has no body, and a refused reply no data.
                if (response.body() != null && response.body().data != null) {
                    datainfo=response.body().data;

                    // One MarkerOptions instance is reused for every entry, and its position,
                    // title and icon are overwritten on each pass before addMarker.
                    markerOption = new MarkerOptions();
                    markerOption1 = new MarkerOptions();
                    for (int i =0; i <response.body().data.size(); i++) {
                        indexcode=response.body().data.get(i).indexCode;
                        markerOption.draggable(false);
                        // Entries with an empty x or y string get no marker. y is used as latitude
                        // and x as longitude, in the order that LatLng expects.
                        if (response.body().data.get(i).y.length() != 0 && response.body().data.get(i).x.length() != 0) {
                            Double doubley = new Double(response.body().data.get(i).y);
                            Double doublex = new Double(response.body().data.get(i).x);
                            markerOption.position(new LatLng(doubley, doublex));
                            markerOption.title("地址：" +response.body().data.get(i).indexCode);
                            // The marker icon is decoded from the resource again for each entry
                            // that is drawn.
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_peoplenews)));
                            aMap.addMarker(markerOption);

                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<CameraResourceData> call, Throwable t) {
                Log.d("获取到的监控数据失败", t.toString());
            }
        });
    }

    /**
     * Gson writes the map as a JSON object, so an empty map gives the body "{}" with a UTF-8 JSON
     * content type.
     */
    public static RequestBody buildJsonBody(Serializable params) {
        Gson gson = new Gson();
        Log.d("jsonshujuX", (gson.toJson(params)));
        return RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), gson.toJson(params));//创建json格式数据

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must be told about resume and pause so it can start and stop rendering
        // together with the activity.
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
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    /**
     * Location callback from GaodeUtil. currentLatLng and currentAddress are set on every call.
     * newLatLng is updated only when the error code is 0.
     */
    @Override
    public void getCurrentGaodeLocation(AMapLocation location) {
        currentLatLng = new LatLng(location.getLatitude(),location.getLongitude());
        // The address is plain concatenation with no separators: city, then district, then POI
        // name.
        currentAddress = location.getCity()+location.getDistrict()+location.getPoiName();
        Log.d("currentLatLng成功后的坐标",currentLatLng.toString());
        if (location != null) {
            if (null != location && null != location) {
                if (location.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                    Log.e("--->", location.getProvince() + "\n" + location.getCity() + "\n" + location.getDistrict());
                    Log.e("第一次的经纬度是", location.getLatitude() + "\n" + location.getLongitude());
                    newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                }
            }
        }
    }
}
