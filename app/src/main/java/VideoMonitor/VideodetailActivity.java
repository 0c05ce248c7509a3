/*
 * Lists camera devices and opens live video for a selected online one. onCreate finds the views
 * and starts the asynchronous camera request. A successful reply fills a VideodetailAdapter,
 * attaches it to the RecyclerView and installs a click handler that reads the tapped row back from
 * the same reply list. A failed request or an empty reply shows a load-failure toast instead.
 */
package VideoMonitor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obvarix.fourping.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import gaode.CameraResourceData;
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

public class VideodetailActivity extends AppCompatActivity {

    private Retrofit retrofit;
    private TitleBar titlebar1;
    private Sapi sapi;
    private String indexcode;
    private VideodetailAdapter MAdapter=null;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videodetail);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        titlebar1 = findViewById(R.id.titlebar1);
        getCameraList();
        titlebar1.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Asks API.baseAPI for the camera list. The request is the same empty JSON body with
     * the bearer access_token.
     */
    private void getCameraList() {
        // Like the map screen, this builds a fresh Retrofit client and service on every call.
        String url = gaode.API.baseAPI;
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sapi = retrofit.create(Sapi.class);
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
                    // The adapter is created only once data has arrived, so until then the
                    // RecyclerView has no adapter.
                    MAdapter = new VideodetailAdapter();
                    MAdapter.setNewData(response.body().data);
                    // Layout setup for the list is delegated to RecyclerViewUtils, which receives
                    // this activity, the view and the adapter.
                    RecyclerViewUtils.configRecycleView(VideodetailActivity.this, mRecyclerView, MAdapter);

                    MAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // position is the row index in the adapter. It indexes the same list
                            // handed to setNewData, so row and device match.
                            indexcode = response.body().data.get(position).indexCode;
                            // Status 0 blocks playback with an offline toast. Any other status
                            // opens VideoActivity.
                            if (response.body().data.get(position).status == 0) {
                                ToastUtils.showShort("当前设备离线,无法查看视频监控");
                            } else {
                                // The same index code goes in both the "indexcode" and
                                // "haikangcode" extras, and the stored access token goes in
                                // "haikangtoken".
                                startActivity(new Intent(VideodetailActivity.this, VideoActivity.class).
                                        putExtra("indexcode", indexcode).putExtra("haikangcode", indexcode)
                                        .putExtra("haikangtoken", SPUtils.getInstance().getString("access_token")));
                            }
                        }
                    });
                } else {
                    // This toast shows when the reply has no body or no data list.
                    ToastUtils.showShort("加载失败");
                }
            }
            @Override
            public void onFailure(Call<CameraResourceData> call, Throwable t) {
                Log.d("获取到的监控数据失败", t.toString());
                // Network or conversion failures land here. They are logged and show the same
                // toast as an empty reply.
                ToastUtils.showShort("加载失败");
            }
        });
    }
    /**
     * Same serialization as in VideoMonitorActivity: an empty map becomes "{}" sent with a UTF-8
     * JSON content type.
     */
    public static RequestBody buildJsonBody(Serializable params) {
        Gson gson = new Gson();
        Log.d("jsonshujuX", (gson.toJson(params)));
        return RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), gson.toJson(params));//创建json格式数据

    }
}
