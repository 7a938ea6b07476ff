/*
 * Retrofit endpoints for OAuth tokens. fetchToken posts the grant type, username and password as
 * form fields, while refreshToken sends the grant type and refresh token as GET query parameters.
 * Both return an ApiToken directly rather than wrapped in ApiResult.
 */
package com.zenmelix.mystery.box.network.api

import com.zenmelix.mystery.box.network.bean.ApiToken

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OauthApi {
    /**
     * @param username  密码登录，用户手机号
     * @param password  密码登录时的密码
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun fetchToken(
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): ApiToken

    companion object {
        /**
         * Value to pass as refreshToken's grantType.
         */
        const val REFRESH_TOKEN = "refresh_token"
    }

    /**
     * @param grantType “refresh_token”
     * @param refreshToken  OAuth2授权令牌更新
     */
    @GET("oauth/token")
    suspend fun refreshToken(
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String
    ): ApiToken
}
