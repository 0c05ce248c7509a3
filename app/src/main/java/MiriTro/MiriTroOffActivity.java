/*
 * Ends a patrol of type "3": it gathers a patrol name, a description and up to nine images, then
 * posts them with the patrol data cached on the server. On create it sets up the image grid and
 * starts three asynchronous steps: the user profile request, the cached patrol request and
 * location updates. Their callbacks fill shared fields that the end button's submit reads, so a
 * submit made before a reply arrives sends nulls for that reply's fields, or fails outright while
 * the profile is missing. Each picked image is uploaded at once, and its returned link is kept by
 * path until submit.
 */
package MiriTro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.lxj.xpopup.impl.LoadingPopupView;
import com.obvarix.fourping.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import gaode.API;
import gaode.DensityUtil;
import gaode.FullyGridLayoutManager;
import gaode.GridImageAdapter;
import gaode.NewBoxActivity1;
import gaode.SaveResponse;
import gaode.Sapi;
import gaode.UploadFile;
import gaode.UserInfo;
import gaode.WebSocketUtils;
import gaode.PatrolCacheResponse;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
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

public class MiriTroOffActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private GridImageAdapter adapter;
    /**
     * Backing list given to the adapter in initWidget; it is refilled there when
     * savedInstanceState1 holds a "selectorList".
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to the picker as its limit, while the adapter is given this plus one (9 becomes 10).
     */
    private int maxSelectNum = 9; // 图片最大张数
    private Bundle savedInstanceState1;
    private TitleBar titleBar1;
    private TextView tvfanhui;

    private EditText xunchaname;
    private MultiLineEditText xuncha;
    private String xunchaname1;
    private String xuncha2;
    private MaterialSpinner spinner,spinner1,spinner2,spinner3;

    private TextView tvupimage;
    private ButtonView tvjieshu;

    /**
     * Rebuilt from links on each submit, so it only reflects the grid at the moment of sending.
     */
    List<String> recordPics = new CopyOnWriteArrayList<>();
    /** Uploaded link of each image by its compressed path, so a deleted image's link is not sent. */
    private final Map<String, String> links = new ConcurrentHashMap<>();

    private File file;

    private String startAddress;

    private String nowtime;

    private ArrayList<String> theList;

    private MultipartBody multipartBody1;

    private RequestBody body;

    LoadingPopupView loadingPopup;

    private int imgposition;
    private String listimg;

    private Retrofit retrofit;
    private Sapi sapi;

    /*
    位置
     */
    private double jngdu,weidu;//经度、纬度
    /**
     * The distance is copied as a float from the cached patrol reply and stays 0 until that reply
     * arrives.
     */
    private Double jingdu1,weidu1;
    private float distance;

    private MiniLoadingDialog mMiniLoadingDialog;

    private AMapLocationClient locationClient;

    /**
     * Profile from initUserInfo; postsaveuserinfo refuses to send while it is null.
     */
    private UserInfo.DataBean userinfodata;
    //开始位置
    private String startPosition;
    /**
     * End address, rewritten by every good location fix.
     */
    private String positon;
    /**
     * These four are filled only by the cached patrol reply and are sent unchanged.
     */
    private List<String> problemIds;
    private String pointsJson;
    private String createUser;//获取当前用户id

    private String starttime;

    /**
     * Sent as "projectNo" in the submit.
     */
    private String bindNo;

    private String projectname;

    private String projectid;

    private String projectName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flood_controlresponse_off);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        titleBar1=findViewById(R.id.titleBar1b);
        tvfanhui=findViewById(R.id.tvfanhui);
        xunchaname=findViewById(R.id.xunchaname);
        xuncha=findViewById(R.id.xuncha);
        tvjieshu=findViewById(R.id.tvjieshu);
        initWidget();
        initUserInfo();
        startpostion();

        // Both back controls close the screen without submitting anything.
        titleBar1.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvfanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvjieshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimeUtils.getNowString();
                // The trimmed name and content are read here once and then sent by
                // postsaveuserinfo.
                xunchaname1=xunchaname.getText().toString().trim();
                xuncha2=xuncha.getEditText().getText().toString().trim();

                Log.e("图片的集合长度", adapter.getData().toString());

                for(int i=0;i<adapter.getData().size();i++){
                    Log.e("图片地址", adapter.getData().get(i).getCompressPath());
                }



                // The name is checked before the content; the first empty one shows its toast and
                // stops, so the submit runs only when both are filled.
                if (TextUtils.isEmpty(xunchaname.getText().toString().trim())) {
                    Toast.makeText(MiriTroOffActivity.this, "巡查名称不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(xuncha2.trim())) {
                    Toast.makeText(MiriTroOffActivity.this, "巡查内容不能为空", Toast.LENGTH_LONG).show();
                    return;

                } else {
                    postsaveuserinfo();

                }


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location that startpostion began and drops its listener.
        locationClient.onDestroy();
    }
    /*
    提交巡查任务
     */
    private void postsaveuserinfo() {
        // A new Retrofit client is built on every call, replacing the retrofit and sapi fields;
        // initselectPoints and initUserInfo do the same.
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
        sapi = retrofit.create(Sapi.class);
        // A HashMap is Serializable, so buildJsonBody1 accepts it and Gson writes it as one JSON
        // object.
        HashMap<String, Object> hashMap = new HashMap(); //待提交的数据
        // userinfodata is stored by initUserInfo's callback only on success; until then nothing is
        // sent and the submit is reported as failed.
        if (userinfodata == null) {
            ToastUtils.showShort("提交失败");
            return;
        }
        Log.d("DDDDD",userinfodata.createUserName);
        Log.d("DDDDD",userinfodata.createPhone);
        // These four values come from the profile; the user name sent is realName and the phone is
        // phone.
        hashMap.put("createDept",userinfodata.createDept);//单位类型
        hashMap.put("createUser", userinfodata.createUser);//用户ID
        hashMap.put("createUserName",userinfodata.realName);//用户名字
        hashMap.put("createUserPhone",userinfodata.phone);//联系方式
        // pointsJson is already a JSON string, so Gson sends it as a quoted string value rather
        // than a nested array.
        hashMap.put("coordinate", pointsJson);//记录的点位的信息
        hashMap.put("distance", distance);//距离

        hashMap.put("patrolType", "3");//选择的巡查类型
        hashMap.put("startPosition", startPosition);//开始巡查位置
        hashMap.put("endPosition", positon);//结束巡查位置
        hashMap.put("startTime", starttime);//开始巡查时间
        // The patrol duration is always sent empty.
        hashMap.put("patrolTime","");//巡查时长
        // The end time is the device clock read now in GMT+8, formatted by getDateString1.
        hashMap.put("endTime", getDateString1());//结束巡查时间
        hashMap.put("patrolName", xunchaname1);//本次巡查名称
        hashMap.put("description", xuncha2);//巡查内容
        // recordPics holds the links of the images still shown whose upload already returned
        // success with code 200. Uploads still running when this is sent are not included.
        recordPics.clear();
        for (LocalMedia media : adapter.getData()) {
            String link = links.get(media.getCompressPath());
            if (link != null) {
                recordPics.add(link);
            }
        }
        hashMap.put("recordPics", recordPics);//上传图片后返回的链接
        // problemIds is null if the cached patrol reply has not arrived.
        hashMap.put("problemIds", problemIds);//缓存的问题编号

        hashMap.put("projectName", projectName);//项目名
        hashMap.put("projectNo", bindNo);//项目编号
        // The same saved "userName" that initselectPoints sends as "userNo".
        hashMap.put("createUserNo", SPUtils.getInstance().getString("userName"));//登录id

        // The token is sent with a "bearer " prefix, while okHttpUploadImage sends it bare in
        // Blade-Auth.
        Call<SaveResponse> call = sapi.postsave(buildJsonBody1(hashMap), "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<SaveResponse>() {
            @Override
            public void onResponse(Call<SaveResponse> call, Response<SaveResponse> response) {
                Log.d("提交信息AS", response.toString());

                // The map is serialized again here only for the log, after the request has already
                // been answered.
                Log.d("结束巡查提交的json",buildJsonBody(hashMap).toString());


                // A missing body (error status) and a code other than 200 are both failure; the
                // screen then closes 2000 ms later through a Handler on the callback thread.
                if (response.body() == null || response.body().code!=200){
                    ToastUtils.showShort("提交失败");
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                }else{
                    ToastUtils.showShort("提交成功");

                    // On success the websocket is closed, NewBoxActivity1 is opened and this
                    // screen is finished.
                    WebSocketUtils.getInstance().closeSocket();//巡查结束后关闭websocket连接

                    Intent intent=new Intent();
                    intent.setClass(MiriTroOffActivity.this, NewBoxActivity1.class);
                    startActivity(intent);

                    finish();


                }
            }

            @Override
            public void onFailure(Call<SaveResponse> call, Throwable t) {
                // A network failure gets the same toast and the same delayed close as a rejected
                // reply.
                Log.d("提交信息2", t.toString());
                ToastUtils.showShort("提交失败"+t);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                };
                handler.postDelayed(runnable, 2000);
            }
        });
    }
    /*
    获取当前用户的缓存起始巡查位置
     */
    private void initselectPoints() {
        // The cached patrol for this user and patrol type "3" is asked for; its reply fills the
        // start position, points, problem numbers, start time, project and distance read by the
        // submit.
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
        sapi = retrofit.create(Sapi.class);
        HashMap<String, Object> hashMap = new HashMap(); //待提交的数据
        hashMap.put("patrolType", "3");//选择的巡查类型
        hashMap.put("userNo", SPUtils.getInstance().getString("userName"));//登陆用户账号
        Call<PatrolCacheResponse> call = sapi.selectPoints(buildJsonBody(hashMap), "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<PatrolCacheResponse>() {
            @Override
            public void onResponse(Call<PatrolCacheResponse> call, Response<PatrolCacheResponse> response) {
                // An error status has no body and a failed reply no data; the fields then stay null.
                if (response.body() == null || response.body().data == null) return;
                Log.d("获取结束的缓存轨迹数据", response.body().toString());

                startPosition=response.body().data.startPosition;
                problemIds= response.body().data.problemNos;
                // The point list is written back into a JSON string with fastjson and later sent
                // as "coordinate".
                pointsJson=JSON.toJSONString(response.body().data.point);
                starttime=response.body().data.startTime;
                bindNo=response.body().data.bindNo;
                projectName=response.body().data.projectName;
                // The double distance is narrowed to float here.
                distance = (float) response.body().data.distance;





            }

            @Override
            public void onFailure(Call<PatrolCacheResponse> call, Throwable t) {
                Log.d("获取个人的缓存轨迹数据失败", t.toString());
            }
        });
    }
    /*
    获取当前时间
     */
    private static String mYear;
    private static String mMonth;
    private static String mDay;
    private static String mHour;
    private static String mMinute;
    private static String mSecond;
    public static String getDateString1() {

        /** 获取当前时间 **/
        Calendar c = Calendar.getInstance(); // 获取当前时间
        // GMT+8 is fixed, whatever the device time zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00")); // 时区设置
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        // Calendar.MONTH counts from 0, so 1 is added (March gives 2 + 1 = 3).
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        mHour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));//获取当前小时
        mMinute = String.valueOf(c.get(Calendar.MINUTE));//获取当前分钟
        mSecond = String.valueOf(c.get(Calendar.SECOND));//获取当前秒数

        // Every one-digit part gets a leading zero, giving "yyyy-MM-dd HH:mm:ss"; for example,
        // 9:05:07 on 4 March gives "...-03-04 09:05:07".
        return (mYear.length() == 1 ? "0" + mYear : mYear) + "-" +
                (mMonth.length() == 1 ? "0" + mMonth : mMonth) + "-" +
                (mDay.length() == 1 ? "0" + mDay : mDay) +" "+
                (mHour.length() == 1 ? "0" + mHour : mHour)+":"+
                (mMinute.length() == 1 ? "0" + mMinute : mMinute)+":"+
                (mSecond.length() == 1 ? "0" + mSecond : mSecond);


    }
    /*
    初始化地图定位方法
     */
    private void startpostion() {
        // The cache request goes out first, and its reply arrives independently of the location
        // fixes.
        initselectPoints();//调用获取缓存的接口
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //开始定位
        locationClient.startLocation();
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // Every good fix overwrites the coordinates and address, so the submit uses the
                // latest one; a failed fix (error code) keeps them. positon stays null until then.
                if (aMapLocation.getErrorCode() != 0) return;
                jngdu=aMapLocation.getLongitude();
                weidu=aMapLocation.getLatitude();

                // City, district and POI name are joined with no separator into one address
                // string.
                positon = aMapLocation.getCity() + aMapLocation.getDistrict()  + aMapLocation.getPoiName();
                Log.d("dizhi",positon);

                /*
                创建经纬度点
                 */
                DPoint mStartPoint = new DPoint(jngdu, weidu);

            }
        });

    }
    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI).addConverterFactory(GsonConverterFactory.create()).build();
        sapi = retrofit.create(Sapi.class);
        Map<String, String> params = new HashMap<>();
        // The user id stored under "createUser" is sent as the "userId" query parameter.
        createUser =SPUtils.getInstance().getString("createUser");//获取userid
        params.put("userId", createUser);
        Call<UserInfo> call = sapi.getuserinfo(params, "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {

                if (response.body() == null || response.body().data == null) return;
                // The profile is kept only when success is true and the code is 200; otherwise it
                // stays null and the submit is refused.
                if (response.body().success && response.body().code==200) {
                    userinfodata=response.body().data;

                }
                Log.d("用户信息X", response.body().data.toString());
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                Log.d("用户信息", t.toString());
            }
        });
    }
    /*
   类型转换成json
    */
    public static RequestBody buildJsonBody(Serializable object) {
        Gson gson = new Gson();
        Log.d("jsonshuju", gson.toJson(object));
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(object));

    }
    /**
     * This does the same as buildJsonBody under a different log tag; only the submit uses it.
     */
    public static RequestBody buildJsonBody1(Serializable object) {
        Gson gson1 = new Gson();
        Log.d("结束的json", gson1.toJson(object));
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson1.toJson(object));

    }
    /**
     * okHttp上传图片
     */
    private void okHttpUploadImage() {
        // Each upload builds its own client with a 10 s connect and write timeout and a 30 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS) //设置连接超时时间
                .writeTimeout(10, TimeUnit.SECONDS) //设置写的超时时间
                .readTimeout(30, TimeUnit.SECONDS) //设置读取超时时间
                .build();
        // Only the last grid item is uploaded, which is the image just appended by the picker; the
        // picker is in single mode, so one image comes per pick.
        String path = adapter.getData().get(adapter.getData().size() - 1).getCompressPath();
        file = new File(path);
        MediaType mediaType = MediaType.parse("image/jpg");
        // Every file is labeled image/jpg, whatever its real format.
        RequestBody rb = RequestBody.create(mediaType, file);//把文件封装进请求的Body中
        // One multipart form part named "file" carries the file under its own name.
        RequestBody requestBodyPhoto = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), rb)
                .build();
        //构建Request
        Request request = new Request.Builder().url(API.baseAPI + "/api/siping-resource/oss/endpoint/put-file-attach")
                .header("Authorization", "Basic <CLIENT_CREDENTIALS>")//api密钥
                .header("Tenant-Id", "000000")//租户
                .header("Blade-Auth", SPUtils.getInstance().getString("access_token"))//token身份认证
                .post(requestBodyPhoto)//将requestBodyPhoto封装进post请求中
                .build();
        //构建Call请求的对象
        okhttp3.Call cal = okHttpClient.newCall(request);
        //开始执行，异步执行
        cal.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("图片上传失败", e.toString() + "AAA");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("图片上传失败", e.toString() + "AAA");
                        Toast.makeText(MiriTroOffActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, final okhttp3.Response response) {
                // The body is read and parsed on a further thread, keeping the string read off
                // OkHttp's callback thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.body() != null) {
                            try {
                                Gson gson=new Gson();
                                UploadFile uploadFile = gson.fromJson(response.body().string(), UploadFile.class);
                                // The link is kept only on success with code 200, keyed by the
                                // path captured before the request; if that image was deleted
                                // meanwhile, the link is stored but never sent, because the submit
                                // only looks up images still in the grid.
                                if (uploadFile != null && uploadFile.success && uploadFile.code==200){
                                    Log.d("图片上传成功", uploadFile.data.link);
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
    /**
     * 初始化控件
     */
    private void initWidget() {
        // The grid has four columns and scrolls vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The spacing is 8 dp converted to pixels across the four columns, with no outer edge
        // spacing.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));
        adapter = new GridImageAdapter(this, selectList);
        adapter.setSelectMax(maxSelectNum + 1);
        mRecyclerView.setAdapter(adapter);
        if (savedInstanceState1 != null && savedInstanceState1.getParcelableArrayList("selectorList") != null) {
            //恢复已选图片
            selectList.clear();
            selectList.addAll(savedInstanceState1.getParcelableArrayList("selectorList"));
        }
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {


            }

            @Override
            public void openPicture() {
                // 进入相册
                PictureSelector.create(MiriTroOffActivity.this)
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
                                // The result is appended to the adapter's data before the upload
                                // starts, because okHttpUploadImage takes the last item.
                                adapter.getData().addAll(result);
                                adapter.notifyDataSetChanged();
                                okHttpUploadImage();//上传图片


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
                Toast.makeText(MiriTroOffActivity.this, "删除的索引图片位置是2" + position, Toast.LENGTH_SHORT).show();

                // A NO_POSITION or out-of-range index skips the removal; a removed image's link
                // stays in links but is no longer sent.
                if (position != RecyclerView.NO_POSITION && adapter.getData().size() > position) {
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(position);
                    // The items from the removed index to the end are rebound so that their
                    // positions shift down.
                    adapter.notifyItemRangeChanged(position, adapter.getData().size());
                }
                imgposition = position;
            }


        });

    }
}
