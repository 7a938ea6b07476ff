package com.zenmelix.mystery.box.network.api

import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.bean.AppVersion
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxDetail
import com.zenmelix.mystery.box.network.bean.BoxList
import com.zenmelix.mystery.box.network.bean.OrderResult
import com.zenmelix.mystery.box.network.bean.TransformList

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths start with '/', so Retrofit resolves them from the host root and ignores any path in the
 * base URL. fetchRepositoryGoods and fetchBoxList(page, status, type) call the same warehouse
 * endpoint with the same queries. They differ only in the type the body is parsed into. payBox
 * sends the number of boxes as the "count" query.
 */
interface HomeApi {

    /**
     * 首页盲盒列表
     */
    @GET("/v1/home/box")
    suspend fun fetchBoxList(): ApiResult<List<Box>>

    /**
     * 首页盲盒详情
     */
    @GET("/v1/home/box/{id}/details")
    suspend fun fetchGoodsList(@Path("id") id: Int): ApiResult<BoxDetail>

    /**
     * 获取 盲盒详情最新的 抽奖进度
     */
    @GET("/v1/home/box/{id}/count")
    suspend fun fetchBoxCount(@Path("id") boxId: Int): ApiResult<BoxCount>


    /**
     * 支付box
     * @param id boxId
     * @param count box个数
     */
    @POST("/v1/home/box/{id}/order")
    suspend fun payBox(@Path("id") id: Int, @Query("count") count: Int): ApiResult<OrderResult>


    /**
     * 仓库中的 全部商品
     * @param page page
     * @param status 0-未兑换;1-已兑换
     * @param type 盲盒类型:0:包括自身盲盒和兑奖获取的商品 1:代表只是盲盒抽到的商品
     */
    @GET("/v1/home/warehouse")
    suspend fun fetchRepositoryGoods(
        @Query("page") page: Int,
        @Query("status") status: Int,
        @Query("type") type: Int
    ): ApiResult<TransformList>


    /**
     * 仓库中的 盲盒列表
     * @param page page
     * @param status 0-未兑换;1-已兑换
     * @param type 盲盒类型:0:包括自身盲盒和兑奖获取的商品 1:代表只是盲盒抽到的商品
     */
    @GET("/v1/home/warehouse")
    suspend fun fetchBoxList(
        @Query("page") page: Int,
        @Query("status") status: Int,
        @Query("type") type: Int
    ): ApiResult<BoxList>

    /**
     * 获取最新版本信息
     */
    @GET("/v1/home/app-version")
    suspend fun checkVersion(): ApiResult<AppVersion>
}
