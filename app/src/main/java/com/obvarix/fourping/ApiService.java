/*
 * Retrofit sends all six parameters as one form-urlencoded POST body. A relative path is joined to
 * the base URL given to Retrofit, and the reply is parsed into UserInfoTwo.
 */
package com.obvarix.fourping;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The local sign-in: an OAuth password-grant token request. password is LoginActivity's encode of
 * the plain password. A wrong account or password answers HTTP 400.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/blade-auth/oauth/token")
    Call<UserInfoTwo> loginLocal(@Field("username") String username, @Field("password") String password,
                                 @Field("tenantId") String tenantId, @Field("grant_type") String grantType,
                                 @Field("scope") String scope, @Field("type") String type);
}
