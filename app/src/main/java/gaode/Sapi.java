/*
 * Declares the backend calls as a Retrofit interface; each method only describes a request, and
 * the caller's Retrofit turns it into a Call to enqueue or execute. The JSON calls take a ready
 * RequestBody, so the caller builds the JSON text and its media type. operation and moveCamera
 * send their map as url-encoded form fields, and the GET calls send theirs as query parameters.
 * getloginfo is the only call without a Blade-Auth header. Argument order differs between methods,
 * but the annotations, not the positions, decide where each value goes. modifystate's reply is
 * read as a plain Object.
 */
package gaode;

import com.obvarix.fourping.Logininfo;
import com.obvarix.fourping.Ronjson;
import com.obvarix.fourping.patrolProblem;
import com.obvarix.fourping.PatrolCacheDeleteResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend calls. Paths are relative, so they resolve under whichever base URL (API.baseAPI or
 * API.basexiangyangAPI) the caller's Retrofit was built with. Every {@code auth} argument is
 * "bearer " + token and goes in the Blade-Auth header.
 */
public interface Sapi {

    /** Body {userNo, password}; password is SecretUtil.encrypt of the plain password. */
    @POST("api/login/getloginfo")
    Call<Logininfo> getloginfo(@Body RequestBody body);

    /** Body {userNo, userName, phone}; issues a Rong token for userNo. */
    @POST("api/blade-user/rong-token")
    Call<Ronjson> getusertoken(@Header("Blade-Auth") String auth, @Body RequestBody body);

    /** Query userId. */
    @GET("api/blade-user/info")
    Call<UserInfo> getuserinfo(@QueryMap Map<String, String> params, @Header("Blade-Auth") String auth);

    /** Body {patrolType, userNo}; data tells whether a cached patrol exists. */
    @POST("api/patrol/cache/exists")
    Call<PatrolCacheExistsResponse> patrolCacheExists(@Body RequestBody body, @Header("Blade-Auth") String auth);

    /** Body {id, state}: sets the state of a patrol project. */
    @POST("api/patrol/project/state")
    Call<Object> modifystate(@Body RequestBody body, @Header("Blade-Auth") String auth);

    /** Body {patrolType, userNo}; the cached patrol with its points. */
    @POST("api/patrol/cache/points")
    Call<PatrolCacheResponse> selectPoints(@Body RequestBody body, @Header("Blade-Auth") String auth);

    /** Same body and reply as selectPoints, asked when the patrol ends. */
    @POST("api/patrol/cache/summary")
    Call<PatrolCacheResponse> selectSummary(@Body RequestBody body, @Header("Blade-Auth") String auth);

    /** Body {patrolType, userNo}; data is the number of cached points removed. */
    @POST("api/patrol/cache/delete")
    Call<PatrolCacheDeleteResponse> deletePatrolCache(@Body RequestBody body, @Header("Blade-Auth") String auth);

    /** Saves a finished patrol; data is its id. */
    @POST("api/patrol/record/save")
    Call<SaveResponse> postsave(@Body RequestBody body, @Header("Blade-Auth") String auth);

    /** Saves a reported problem; data is its id. */
    @POST("api/patrol/problem/save")
    Call<patrolProblem> patrolProblemsave(@Body RequestBody body, @Header("Blade-Auth") String auth);

    /** Query code, e.g. riverProblem or problemLevel. */
    @GET("api/blade-system/dict/dictionary")
    Call<HeDaoBean> getdictionary(@QueryMap Map<String, String> params, @Header("Blade-Auth") String auth);

    /** Field id: moves a transport task to its next state. */
    @FormUrlEncoded
    @POST("api/transport/operation")
    Call<TransportOperationResponse> operation(@FieldMap Map<String, String> params, @Header("Blade-Auth") String auth);

    /**
     * Takes the transport task id as a single query parameter and returns the full task, with its
     * flow status and its materials, as TransportDetailResponse.
     */
    @GET("api/transport/detail")
    Call<TransportDetailResponse> detail(@Query("id") String id, @Header("Blade-Auth") String auth);

    /** Query userId; data tells whether a cached transport track exists. */
    @GET("api/transport/cache/exists")
    Call<TransportCacheExistsResponse> selectMaterialHasKey(@QueryMap Map<String, String> params, @Header("Blade-Auth") String auth);

    /** The stream url of one camera; token is the plain token, without "bearer ". */
    @GET("api/video/rtsp")
    Call<Rtsbean> getrtsp(@Query("cameraIndexCode") String code, @Header("Blade-Auth") String token);

    /** Fields cameraIndexCode, action, command, speed. */
    @FormUrlEncoded
    @POST("api/video/ptz")
    Call<MoveCameraRequest> moveCamera(@FieldMap Map<String, String> params, @Header("Blade-Auth") String auth);

    /**
     * Posts a JSON body and reads the camera list reply as CameraResourceData.
     */
    @POST("api/video/cameras")
    Call<CameraResourceData> queryAllNew(@Body RequestBody body, @Header("Blade-Auth") String auth);
}
