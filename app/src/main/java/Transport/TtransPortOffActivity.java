/*
 * Collects a required description and up to MAX_PICS photos, then ends one transport on the
 * server. Each picked photo is uploaded at once over OkHttp, and the returned link is stored in
 * links under the photo's compressed path. When the form is submitted, endTransport walks the
 * grid's current items and sends only the links it finds, so submitting needs no upload step of
 * its own. On success the socket is closed and the app restarts at NewBoxActivity1 in a fresh
 * task; every failure leaves the form open and shows a toast.
 */
package Transport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.zhangping.fastjetpack.utils.GlideEngine;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obvarix.fourping.databinding.ActivityTtransPortOffBinding;

import gaode.API;
import gaode.DensityUtil;
import gaode.FullyGridLayoutManager;
import gaode.GridImageAdapter;
import gaode.NewBoxActivity1;
import gaode.Sapi;
import gaode.UploadFile;
import gaode.WebSocketUtils;
import gaode.TransportOperationResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
 * 结束运输: the end-of-transport form. The description is required and photos are optional. The
 * transport named by extra "transportid" is ended through Sapi.operation, the call
 * TtransportActivity's end button makes, with the description and the uploaded photo links.
 */
public class TtransPortOffActivity extends AppCompatActivity {

    /**
     * The limit handed to the adapter through setSelectMax; each pick adds a single photo, so the
     * grid fills one photo at a time.
     */
    private static final int MAX_PICS = 9;
    private ActivityTtransPortOffBinding binding;
    private GridImageAdapter adapter;
    /**
     * The list the adapter is built on; onResult and onDelete change it only through
     * adapter.getData().
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /** Uploaded link of each photo by its compressed path, so a deleted photo's link is not sent. */
    private final Map<String, String> links = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTtransPortOffBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both the title bar's back button and startBtn1 close the form without submitting
        // anything, and uploads that are still running are not cancelled.
        binding.titleBar1b.setLeftClickListener(v -> finish());
        binding.startBtn1.setOnClickListener(v -> finish());
        initPhotos();
        binding.tvjieshu.setOnClickListener(v -> {
            // The text is trimmed first, so a description of only spaces counts as empty and is
            // rejected before any network call.
            String description = binding.xuncha.getEditText().getText().toString().trim();
            if (TextUtils.isEmpty(description)) {
                Toast.makeText(this, "运输说明不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            endTransport(description);
        });
    }

    private void initPhotos() {
        // Four columns, with 8dp gaps converted to pixels for the current screen density.
        binding.mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        binding.mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));
        adapter = new GridImageAdapter(this, selectList);
        adapter.setSelectMax(MAX_PICS);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void openPicture() {
                PictureSelector.create(TtransPortOffActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCompress(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The photo appears in the grid before its upload finishes; until
                                // the link arrives, endTransport skips this photo.
                                adapter.getData().addAll(result);
                                adapter.notifyDataSetChanged();
                                for (LocalMedia media : result) {
                                    // The compressed path is both the file that is uploaded and
                                    // the key endTransport later uses to find the photo's link.
                                    upload(media.getCompressPath());
                                }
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
                // Checking the bounds ignores a stale position, for example a second tap on an
                // item that is already removed; notifyItemRangeChanged rebinds the items after it,
                // because their positions moved down by one.
                if (position != RecyclerView.NO_POSITION && adapter.getData().size() > position) {
                    // The photo's link stays in links, but endTransport reads only items still in
                    // the grid, so the photo is not sent.
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, adapter.getData().size());
                }
            }
        });
    }

    /** Uploads one photo as multipart field "file", as the patrol forms do, and keeps its link. */
    private void upload(String path) {
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file))
                .build();
        Request request = new Request.Builder()
                .url(API.baseAPI + "/api/siping-resource/oss/endpoint/put-file-attach")
                .header("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .header("Tenant-Id", "000000")
                .header("Blade-Auth", SPUtils.getInstance().getString("access_token"))
                .post(body)
                .build();
        // OkHttp runs these callbacks on a background thread, which is why toasts go through
        // runOnUiThread and links is a ConcurrentHashMap.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("图片上传失败", e.toString());
                runOnUiThread(() -> Toast.makeText(TtransPortOffActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                UploadFile uploadFile = new Gson().fromJson(response.body().string(), UploadFile.class);
                // A link is stored only when the reply parses and carries both success and code
                // 200; otherwise the photo stays in the grid with no link and is left out when the
                // form is submitted.
                if (uploadFile != null && uploadFile.success && uploadFile.code == 200) {
                    links.put(path, uploadFile.data.link);
                } else {
                    runOnUiThread(() -> Toast.makeText(TtransPortOffActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    /** Ends the transport with the description and the links of the photos still shown. */
    private void endTransport(String description) {
        // Links follow the grid's order; if the grid shows A, B, C and only B's upload failed,
        // recordPics becomes "linkA,linkC", and with no photos it is an empty string.
        List<String> pics = new ArrayList<>();
        for (LocalMedia media : adapter.getData()) {
            String link = links.get(media.getCompressPath());
            if (link != null) {
                pics.add(link);
            }
        }
        HashMap<String, String> map = new HashMap<>();
        // The id is taken as passed in the "transportid" extra, and null is sent as is when the
        // extra is missing.
        map.put("id", getIntent().getStringExtra("transportid"));
        map.put("description", description);
        map.put("recordPics", TextUtils.join(",", pics));
        Sapi sapi = new Retrofit.Builder().baseUrl(API.baseAPI)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Sapi.class);
        // This call sends the token as "bearer " plus the stored token in the Authorization
        // parameter, while upload sends the bare token in the Blade-Auth header.
        sapi.operation(map, "bearer " + SPUtils.getInstance().getString("access_token")).enqueue(new Callback<TransportOperationResponse>() {
            @Override
            public void onResponse(Call<TransportOperationResponse> call, Response<TransportOperationResponse> response) {
                Log.d("结束运输", response.toString());
                // Retrofit delivers these callbacks on the main thread on Android; an HTTP error
                // or an empty body counts as a failure before the business code is read.
                if (!response.isSuccessful() || response.body() == null) {
                    ToastUtils.showShort("提交失败");
                    return;
                }
                // An HTTP 200 can still carry a business code other than 200; its msg is added to
                // the toast so the user sees the reason.
                if (response.body().code != 200) {
                    ToastUtils.showShort("提交失败" + response.body().msg);
                    return;
                }
                ToastUtils.showShort("提交成功");
                // The socket is closed only after a confirmed success, so it stays open after a
                // failed submit and the user can try again.
                WebSocketUtils.getInstance().closeSocket();
                // A new task, so the tracking transport screen below closes too.
                startActivity(new Intent(TtransPortOffActivity.this, NewBoxActivity1.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public void onFailure(Call<TransportOperationResponse> call, Throwable t) {
                // A network or parsing failure logs the Throwable and shows it in the toast, and
                // the form stays open with its photos.
                Log.d("结束运输失败", t.toString());
                ToastUtils.showShort("提交失败" + t);
            }
        });
    }
}
