/*
 * Creates the API services lazily. The first call to any service method builds the Retrofit, and
 * that in turn builds the OkHttp client. Because of this, base_url is read from resources only at
 * that point, and Utils.getApp() must already return the application.
 */
package com.zenmelix.mystery.box.network

import com.blankj.utilcode.util.Utils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.api.HomeApi
import com.zenmelix.mystery.box.network.api.OauthApi
import com.zenmelix.mystery.box.network.api.StoreApi
import com.zenmelix.mystery.box.network.api.UserApi
import com.zenmelix.mystery.box.network.preference.UserPreference
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit (Gson) over one OkHttp client for the backend at the string resource base_url.
 * Every request carries the stored access token, if there is one, as "Authorization: Bearer <token>".
 */
object RetrofitClient {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val accessToken = UserPreference.getToken().accessToken
                // The token is read again for each request, not once when the client is built, so
                // a login or logout takes effect on the next call. With no stored token, the
                // request goes out unchanged.
                val request = if (accessToken.isEmpty()) chain.request() else
                    chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build()
                chain.proceed(request)
            }
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Utils.getApp().getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each call makes a new proxy from the one shared Retrofit, so a caller may keep the result or
     * ask again.
     */
    fun homeService(): HomeApi = retrofit.create(HomeApi::class.java)

    fun userService(): UserApi = retrofit.create(UserApi::class.java)

    fun oauthService(): OauthApi = retrofit.create(OauthApi::class.java)

    fun storeService(): StoreApi = retrofit.create(StoreApi::class.java)
}
