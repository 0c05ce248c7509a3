/*
 * Collects a patrol problem report (description, remarks, level, type, location and photos) and
 * posts it to the server as JSON. onCreate binds the views, starts location through initposition,
 * and fires three asynchronous Retrofit calls: problem types, problem levels and the user's
 * profile. Their replies fill the fields that postsaveuserinfo reads at submit time. Each picked
 * photo is added to the grid adapter and uploaded at once by okHttpUploadImage, which keeps the
 * returned link in links under the photo's compressed path. A successful save hands the server's
 * data back to the caller with RESULT_OK, and layoutId, patrolType and resultKey are hooks for
 * subclasses to change the layout, type and result extra.
 */
package PrideZo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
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
import com.obvarix.fourping.R;
import com.obvarix.fourping.patrolProblem;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import gaode.API;
import gaode.DensityUtil;
import gaode.FullyGridLayoutManager;
import gaode.GridImageAdapter;
import gaode.HeDaoBean;
import gaode.Sapi;
import gaode.UploadFile;
import gaode.UserInfo;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

/**
 * Form state lives in fields that the location listener, the dictionary and user-info callbacks
 * and the button listeners write, and that postsaveuserinfo reads when the user submits.
 */
public class PrideZoFillinActivity extends AppCompatActivity {
    /**
     * Longitude and latitude of the last fix that had error code 0. Both stay 0.0 until such a fix
     * arrives, and that value is sent if the user submits first.
     */
    private double jngdu, weidu;
    /**
     * positon is the city, district and POI name joined together. dictKey and dictValue belong to
     * the selected riverProblem entry. All three stay null until their callbacks fill them.
     */
    private String positon, dictKey, dictValue;
// 定位
    private AMapLocationClient locationClient;
    /**
     * Mirror of the report switch. needReport is the value that is actually sent.
     */
    private boolean buttonzhuangtai;
    private GridImageAdapter adapter;
    private File file;
    /**
     * Initial list handed to the adapter. Picked images are added through adapter.getData().
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private Bundle savedInstanceState1;
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    /**
     * Most images the picker returns per opening.
     */
    private int maxSelectNum = 9;
    private RecyclerView mRecyclerView;
    int needReport = 0;
    /**
     * Index of the chosen problem type, reapplied to spinner3 when the type list loads.
     */
    private int typeIndex = 0;
    /**
     * Default "I" matches button A, and the value is the key looked up in levelKeys at submit.
     */
    public String problemLevelName = "I";
    private EditText edwenti1;
    private Retrofit retrofit;
    private Sapi sapi;
    private MaterialSpinner spinner1;
    private MaterialSpinner spinner2;
    private MaterialSpinner spinner;
    /**
     * Level remarks from the problemLevel dictionary. Only the count is used, to decide how many
     * level buttons show.
     */
    private List<String> list1;
    /**
     * Maps a level remark to its dictKey, filled by getdictionary1. If a remark appears twice, the
     * later key wins.
     */
    private final Map<String, String> levelKeys = new HashMap<>();
    /**
     * Display values of the riverProblem entries, in server order, so a spinner position also
     * indexes the reply's data.
     */
    private List<String> list2;
    /**
     * User id read from SPUtils and sent as userId when fetching the profile.
     */
    private String createUser;
    private TextView tvfanhui, spinner5;
    private ButtonView tvsumbit;
    /**
     * Links of the images still shown, taken from links at submit.
     */
    List<String> recordPics = new CopyOnWriteArrayList<>();
    /** Uploaded link of each image by its compressed path, so a deleted image's link is not sent. */
    private final Map<String, String> links = new ConcurrentHashMap<>();
    private int imgposition;
    /**
     * Profile from initUserInfo. It is null until a successful reply arrives, and postsaveuserinfo
     * refuses to submit while it is null.
     */
    private UserInfo.DataBean userinfodata;
    private MaterialSpinner spinner3;
    private TextView tvupimage;
    private TextView startBtnA, startBtnB, startBtnC, startBtnD;
    private LinearLayout llstartBtnA,llstartBtnB,llstartBtnC,llstartBtnD;
    private MultiLineEditText etbeizhu, etwenti;
    private SwitchButton sb_default;
    private TitleBar titleBar1;
    private String projectid, projectname;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() is a hook, so every view looked up below must exist in the layout a subclass
        // returns.
        setContentView(layoutId());
//        获取项目id名称
        Intent intent = getIntent();
        projectname = intent.getStringExtra("projectname");
        projectid = intent.getStringExtra("projectid");
//        获取控件
        edwenti1 = findViewById(R.id.edwenti1);
        spinner3 = findViewById(R.id.spinner3);
        tvsumbit = findViewById(R.id.tvsumbit);
        tvupimage = findViewById(R.id.tvupimage);
        startBtnA = findViewById(R.id.startBtnA);
        startBtnB = findViewById(R.id.startBtnB);
        startBtnC = findViewById(R.id.startBtnC);
        startBtnD = findViewById(R.id.startBtnD);
        llstartBtnA=findViewById(R.id.llstartBtnA);
        llstartBtnB=findViewById(R.id.llstartBtnB);
        llstartBtnC=findViewById(R.id.llstartBtnC);
        llstartBtnD=findViewById(R.id.llstartBtnD);

        etbeizhu = findViewById(R.id.etbeizhu);
        etwenti = findViewById(R.id.etwent);
        spinner5 = findViewById(R.id.spinner5);
        sb_default = findViewById(R.id.sb_default1);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        titleBar1 = findViewById(R.id.titleBar1a);
        tvfanhui = findViewById(R.id.tvfanhui);
//        问题等级
        list1 = new ArrayList<>();
//        问题类型
        list2 = new ArrayList<>();

        // Placeholder items from resources, shown until getdictionary replaces them with the
        // server's list.
        spinner3.setItems(ResUtils.getStringArray(R.array.sort_mode_entry));
        // Sets up the adapter, which the submit check reads, so it must run before any click can
        // reach tvsumbit.
        initWidget();
        initposition();
//        获取问题类型
        getdictionary("code", "riverProblem");
//        获取问题等级
        getdictionary1("code", "problemLevel");

        initUserInfo();
//        获取按钮状态
        sb_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the switch state as 1 or 0 in needReport, which is sent under that key.
                buttonzhuangtai = isChecked;
                if (buttonzhuangtai) {
                    needReport = 1;
                } else {
                    needReport = 0;
                }
            }

        });
//4个问题等级按钮
        startBtnA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemLevelName = "I";
                startBtnA.setBackgroundResource(R.drawable.shape_text_numberin);
                startBtnB.setBackgroundResource(R.drawable.shape_text_number);
                startBtnC.setBackgroundResource(R.drawable.shape_text_number);
                startBtnD.setBackgroundResource(R.drawable.shape_text_number);

            }
        });
        startBtnB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemLevelName = "II";
                startBtnB.setBackgroundResource(R.drawable.shape_text_numberin);
                startBtnA.setBackgroundResource(R.drawable.shape_text_number);
                startBtnC.setBackgroundResource(R.drawable.shape_text_number);
                startBtnD.setBackgroundResource(R.drawable.shape_text_number);
            }
        });
        startBtnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemLevelName = "III";
                startBtnC.setBackgroundResource(R.drawable.shape_text_numberin);
                startBtnB.setBackgroundResource(R.drawable.shape_text_number);
                startBtnA.setBackgroundResource(R.drawable.shape_text_number);
                startBtnD.setBackgroundResource(R.drawable.shape_text_number);

            }
        });
        startBtnD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemLevelName = "IV";
                startBtnD.setBackgroundResource(R.drawable.shape_text_numberin);
                startBtnB.setBackgroundResource(R.drawable.shape_text_number);
                startBtnA.setBackgroundResource(R.drawable.shape_text_number);
                startBtnC.setBackgroundResource(R.drawable.shape_text_number);

            }
        });
        // The title bar and the back text both close the screen without calling setResult, so the
        // caller receives RESULT_CANCELED.
        titleBar1.setLeftClickListener(v -> finish());
//      返回
        tvfanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//        提交信息
        tvsumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etwenti.getEditText().getText().toString().trim())) {
                    Toast.makeText(PrideZoFillinActivity.this, "问题不能为空", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(etbeizhu.getEditText().getText().toString().trim())) {
                    Toast.makeText(PrideZoFillinActivity.this, "备注不能为空", Toast.LENGTH_LONG).show();
                } else if (adapter.getData().size() == 0) {
                    Toast.makeText(PrideZoFillinActivity.this, "巡查图片不能为空", Toast.LENGTH_LONG).show();
                } else {
                    postsaveuserinfo();
                }
            }
        });

    }

    private void initUserInfo() {// 获取用户信息
        // Each network method builds its own Retrofit and Sapi and overwrites the shared retrofit
        // and sapi fields. The token is read from SPUtils on every call.
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        Map<String, String> maps = new HashMap<>();
        createUser = SPUtils.getInstance().getString("createUser");
        maps.put("userId", createUser);
        Call<UserInfo> call = sapi.getuserinfo(maps, "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                // userinfodata is kept only when the reply has both success and code 200. An error
                // status (e.g. an expired token) has no body and a failed reply no data.
                if (response.body() == null || response.body().data == null) return;
                if (response.body().success && response.body().code == 200) {
                    userinfodata = response.body().data;
                }
                // Logs the profile even when the success or code check above rejected it.
                Log.d("用户信息X", response.body().data.toString());
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                Log.d("用户信息", t.toString());
            }
        });
    }

    /**
     * Uploads the last image in the adapter's list as the multipart field "file" and stores its
     * link when the upload succeeds. Callers must append the image just before calling. For
     * example, with 2 images shown and 3 picked, the calls upload index 2, then 3, then 4. Each
     * call builds a fresh client with 10 s connect and write timeouts and a 30 s read timeout.
     */
    private void okHttpUploadImage() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The path is taken now and captured by the callback, so the link lands under this image's
        // key even if the list changes before the reply arrives.
        String path = adapter.getData().get(adapter.getData().size() - 1).getCompressPath();
        file = new File(path);
        MediaType type = MediaType.parse("image/jpg");
        RequestBody fileBody = RequestBody.create(type, file);
        RequestBody fileRq = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // Unlike the Retrofit calls, this request passes the raw access token in Blade-Auth with
        // no "bearer" prefix, together with fixed Authorization and Tenant-Id headers.
        Request request = new Request.Builder()
                .url(API.baseAPI + "/api/siping-resource/oss/endpoint/put-file-attach")
                .header("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .header("Tenant-Id", "000000")
                .header("Blade-Auth", SPUtils.getInstance().getString("access_token"))
                .post(fileRq)
                .build();
        okhttp3.Call cal = client.newCall(request);
        cal.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("图片上传失败", e.toString() + "AAA");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("图片上传失败", e.toString() + "AAA");
                        Toast.makeText(PrideZoFillinActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // OkHttp already calls onResponse off the main thread. The body is read on a
                // further thread and the link is kept in links from there, not from the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.body() != null) {
                            try {
                                Gson gson = new Gson();
                                // The body can be read only once. Gson returns null for an empty
                                // body, and only a reply with success and code 200 stores a link.
                                UploadFile uploadFile = gson.fromJson(response.body().string(), UploadFile.class);
                                if (uploadFile != null && uploadFile.success && uploadFile.code == 200) {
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
     * Builds the problem as a map of field name to value, serializes it to JSON, and posts it with
     * the bearer token. Most values are copied from fields filled earlier by callbacks, so missing
     * data goes out as null or 0.0 rather than blocking the submit.
     */
    private void postsaveuserinfo() {
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        HashMap<String, Object> neirong = new HashMap<>();
        // Null here if no location fix has arrived yet.
        neirong.put("address", positon);
        // userinfodata is filled asynchronously by initUserInfo, and only on a success reply with
        // code 200. Until it has arrived nothing is sent and the submit is reported as failed.
        if (userinfodata == null) {
            ToastUtils.showShort("提交失败");
            return;
        }
        // Creator fields are copied from the fetched profile, not entered on this form.
        neirong.put("createDept", userinfodata.createDept);
        neirong.put("createTime", userinfodata.createTime);
        neirong.put("createUser", userinfodata.createUser);
        neirong.put("createUserName", userinfodata.realName);
        neirong.put("createUserPhone", userinfodata.phone);
        neirong.put("needReport", needReport);
        // patrolType() lets subclasses change the type, while sourceType is always 1.
        neirong.put("patrolType", patrolType());
        neirong.put("sourceType", 1);
        neirong.put("description", etwenti.getEditText().getText().toString().trim());
        neirong.put("remarks", etbeizhu.getEditText().getText().toString().trim());
        // These stay 0.0 when no fix has arrived.
        neirong.put("latitude", weidu);
        neirong.put("longitude", jngdu);
        neirong.put("problemLevelName", problemLevelName);
        // problemLevel is the problemLevel key whose remark is the chosen button's level;
        // problemTypeNo is the key of the selected riverProblem entry.
        neirong.put("problemLevel", levelKeys.get(problemLevelName));
        neirong.put("problemName", "");
        // Null when the riverProblem dictionary failed to load or came back empty.
        neirong.put("problemTypeDesc", dictValue);
        neirong.put("problemTypeNo", dictKey);
        neirong.put("projectName", projectname);
        neirong.put("projectNo", projectid);
        // recordPics takes the links of the images still shown whose upload has already come back.
        // An image still uploading when the user submits is not in this list.
        recordPics.clear();
        for (LocalMedia media : adapter.getData()) {
            String link = links.get(media.getCompressPath());
            if (link != null) {
                recordPics.add(link);
            }
        }
        neirong.put("recordPics", recordPics);
        neirong.put("submitType", "0");

        // The HashMap goes through buildJsonBodyA as a Serializable and is posted with the bearer
        // token.
        Call<patrolProblem> call = sapi.patrolProblemsave(buildJsonBodyA(neirong), "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<patrolProblem>() {
            @Override
            public void onResponse(Call<patrolProblem> call, Response<patrolProblem> response) {
                Log.d("保存信息系232", String.valueOf(response.body()));
                // On success the saved record's data goes back to the caller as the "dataa" extra
                // with RESULT_OK, and the screen closes. Otherwise (also an error status with no
                // body) the form stays open.
                if (response.body() != null && response.body().success == true) {
                    ToastUtils.showShort("提交成功");
                    Log.d("保存信息系2321", response.body().data);
                    Intent intent = new Intent(PrideZoFillinActivity.this, PrideZoActivity.class);
                    // The extra name comes from resultKey(), so a subclass's caller reads its own
                    // key.
                    intent.putExtra(resultKey(), response.body().data);
                    Log.e("dataa",response.body().data);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<patrolProblem> call, Throwable t) {
                // A network-level failure shows the error in a toast and leaves the form filled,
                // so the user can submit again.
                Log.d("保存信息系456", t.toString());
                ToastUtils.showShort("提交失败" + t);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location that initposition began and drops its listener.
        locationClient.onDestroy();
    }

    /**
     * Creates the location client, starts it, then attaches the listener that updates the
     * coordinates, the address and the address text in spinner5.
     */
    private void initposition() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //启动定位
        locationClient.startLocation();
        //监听接口
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A failed fix (error code) keeps the last good coordinates and address.
                if (aMapLocation.getErrorCode() != 0) return;
                jngdu = aMapLocation.getLongitude();
                weidu = aMapLocation.getLatitude();
                // Java string concatenation writes a null part as "null". For example, city "A",
                // district "B" and POI "C" give "ABC".
                positon = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getPoiName();
                Log.d("dizhi", positon);
                spinner5.setText(positon);
            }
        });
    }

    /**
     * Serializes the map to JSON twice, once for the log and once for the body, and sends it as
     * application/json with charset utf-8. For example, a map holding needReport 1 becomes
     * {"needReport":1}.
     */
    public static RequestBody buildJsonBodyA(Serializable neirong) {
        Gson gson = new Gson();
        Log.d("jsonshujuA", gson.toJson(neirong));
        return RequestBody.create(MediaType.parse(("application/json;charset=utf-8")), gson.toJson(neirong));
    }

    /**
     * Loads the dictionary for code=code1 (here riverProblem) into spinner3. It defaults the
     * selection to the first entry and updates dictKey and dictValue whenever the user picks
     * another.
     */
    private void getdictionary(String code, String code1) {
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        Map<String, String> maps = new HashMap<>();
        maps.put(code, code1);
        Call<HeDaoBean> call = sapi.getdictionary(maps, "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<HeDaoBean>() {
            @Override
            public void onResponse(Call<HeDaoBean> call, Response<HeDaoBean> response) {
                if (response.body() == null || response.body().data == null) return;
                Log.d("问题类型", response.body().toString());
                HeDaoBean dictionary = response.body();
                // An empty list leaves the placeholder items in spinner3 and leaves dictKey and
                // dictValue null.
                if (dictionary.data.size() != 0) {
                    for (int i = 0; i < response.body().data.size(); i++) {
                        list2.add(response.body().data.get(i).dictValue);
                    }
                    // list2 is appended to, not cleared, so a second load would repeat the
                    // entries.
                    spinner3.setItems(list2);
                    spinner3.setSelectedIndex(typeIndex);
                    // The default matches typeIndex 0, the value typeIndex holds before any pick.
                    dictKey = response.body().data.get(0).dictKey;
                    dictValue = response.body().data.get(0).dictValue;
                    spinner3.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                            typeIndex = position;
                            // The listener reads the captured response, so position i maps to the
                            // same data entry whose value sits at list2 index i.
                            dictKey = response.body().data.get(typeIndex).dictKey;
                            dictValue = response.body().data.get(typeIndex).dictValue;
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<HeDaoBean> call, Throwable t) {
                Log.d("问题类型", t.toString());
            }
        });
    }


    /**
     * Loads the problemLevel dictionary, records each entry's remark in list1 and its
     * remark-to-key pair in levelKeys, then shows as many level buttons as there are entries.
     */
    private void getdictionary1(String code, String code1) {
        retrofit = new Retrofit.Builder().baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
        Map<String, String> maps = new HashMap<>();
        maps.put(code, code1);
        Call<HeDaoBean> call = sapi.getdictionary(maps, "bearer " + SPUtils.getInstance().getString("access_token"));
        call.enqueue(new Callback<HeDaoBean>() {
            @Override
            public void onResponse(Call<HeDaoBean> call, Response<HeDaoBean> response) {
                if (response.body() == null || response.body().data == null) return;
                Log.d("问题等级", response.body().toString());
                for (int i = 0; i < response.body().data.size(); i++) {
                    list1.add(response.body().data.get(i).remark);
                    levelKeys.put(response.body().data.get(i).remark, response.body().data.get(i).dictKey);
                }
                // With 0 to 4 entries, that many buttons (and their wrappers) show, starting from
                // A. With more than 4, no branch matches and the visibility from the layout stays
                // unchanged.
                if (list1.size() == 0) {
                    startBtnA.setVisibility(View.GONE);
                    startBtnB.setVisibility(View.GONE);
                    startBtnC.setVisibility(View.GONE);
                    startBtnD.setVisibility(View.GONE);
                    llstartBtnA.setVisibility(View.GONE);
                    llstartBtnB.setVisibility(View.GONE);
                    llstartBtnC.setVisibility(View.GONE);
                    llstartBtnD.setVisibility(View.GONE);
                } else if (list1.size() == 1) {
                    startBtnA.setVisibility(View.VISIBLE);
                    startBtnB.setVisibility(View.GONE);
                    startBtnC.setVisibility(View.GONE);
                    startBtnD.setVisibility(View.GONE);
                    llstartBtnA.setVisibility(View.VISIBLE);
                    llstartBtnB.setVisibility(View.GONE);
                    llstartBtnC.setVisibility(View.GONE);
                    llstartBtnD.setVisibility(View.GONE);
                } else if (list1.size() == 2) {
                    startBtnA.setVisibility(View.VISIBLE);
                    startBtnB.setVisibility(View.VISIBLE);
                    startBtnC.setVisibility(View.GONE);
                    startBtnD.setVisibility(View.GONE);
                    llstartBtnA.setVisibility(View.VISIBLE);
                    llstartBtnB.setVisibility(View.VISIBLE);
                    llstartBtnC.setVisibility(View.GONE);
                    llstartBtnD.setVisibility(View.GONE);
                } else if (list1.size() == 3) {
                    startBtnA.setVisibility(View.VISIBLE);
                    startBtnB.setVisibility(View.VISIBLE);
                    startBtnC.setVisibility(View.VISIBLE);
                    startBtnD.setVisibility(View.GONE);
                    llstartBtnA.setVisibility(View.VISIBLE);
                    llstartBtnB.setVisibility(View.VISIBLE);
                    llstartBtnC.setVisibility(View.VISIBLE);
                    llstartBtnD.setVisibility(View.GONE);
                } else if (list1.size() == 4) {
                    startBtnA.setVisibility(View.VISIBLE);
                    startBtnB.setVisibility(View.VISIBLE);
                    startBtnC.setVisibility(View.VISIBLE);
                    startBtnD.setVisibility(View.VISIBLE);
                    llstartBtnA.setVisibility(View.VISIBLE);
                    llstartBtnB.setVisibility(View.VISIBLE);
                    llstartBtnC.setVisibility(View.VISIBLE);
                    llstartBtnD.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<HeDaoBean> call, Throwable t) {
                Log.d("问题等级2", t.toString());
            }
        });
    }

    /**
     * 初始化图片选择列表
     */

    private void initWidget() {
        // Sets up a 4-column grid with 8 dp spacing for the picked images and registers the pick
        // and delete handlers.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turns off change animations, so notifyItemRangeChanged rebinds items without
        // cross-fading them.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dip2px(this, 8), false));
        adapter = new GridImageAdapter(this, selectList);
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
                // Opens the library's gallery for images only. Compression is on because
                // okHttpUploadImage reads getCompressPath.
                PictureSelector.create(PrideZoFillinActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCompress(true)
                        .maxSelectNum(maxSelectNum)
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(188)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                selectList = result;
                                // Each new image is appended to the adapter's own list, and
                                // okHttpUploadImage then uploads it as the last one.
                                for (LocalMedia media : result) {
                                    adapter.getData().add(media);
                                    okHttpUploadImage();
                                }
                                // Tells the adapter where the new items start. For example, 2
                                // shown plus 3 picked gives size 5, so the range begins at 2 with
                                // a count of 3.
                                adapter.notifyItemRangeInserted(adapter.getData().size() - result.size(), result.size());
                            }

                            @Override
                            public void onCancel() {
                                // 取消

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
                // NO_POSITION is what RecyclerView reports for an item no longer bound. The size
                // check keeps remove() within the list.
                if (position != RecyclerView.NO_POSITION) {
                    if (adapter.getData().size() > position) {
                        adapter.getData().remove(position);
                        adapter.notifyItemRemoved(position);
                        // Rebinds the items after the removed one so that their bound positions
                        // shift down.
                        adapter.notifyItemRangeChanged(position, adapter.getData().size());
                    }
                }
                imgposition = position;
            }
        });

    }


    /** The form's layout; the flood-control and pipe-network forms give their own. */
    protected int layoutId() {
        // Returns the river patrol form's layout.
        return R.layout.activity_river_patrol_cancel;
    }

    /** Patrol type sent with the problem: 1 river, 2 pipe network, 3 flood control. */
    protected String patrolType() {
        // Returned value is sent as patrolType.
        return "1";
    }

    /** The extra under which the saved problem id goes back to the patrol screen. */
    protected String resultKey() {
        // Extra name used for the save reply's data in the result intent.
        return "dataa";
    }
}
