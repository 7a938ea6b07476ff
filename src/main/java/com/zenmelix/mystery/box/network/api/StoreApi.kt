/*
 * Retrofit suspend endpoints for the store: banners, categories, product lists, product detail,
 * orders, exchange and favorites, each returning its payload wrapped in ApiResult. Several list
 * methods share the path /v1/home/commodity and differ only in which query parameters they send
 * (type, category, or name, plus the sort flags), so the server tells the requests apart by those
 * parameters. Likewise, three methods share /v1/home/commodity/exchange, and each sends the cid
 * list. For a List<String> query, Retrofit repeats the key for each element, so cid ["4","9"]
 * becomes cid=4&cid=9. getStoreBanner's path has no leading slash, so Retrofit resolves it against
 * the base URL's path, while the slash-prefixed paths resolve from the host root.
 */
package com.zenmelix.mystery.box.network.api

import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.bean.store.BannerBean
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.network.bean.store.GoodsCollectBean
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.network.bean.store.MainCategory
import com.zenmelix.mystery.box.network.bean.store.PayOrderBean
import com.zenmelix.mystery.box.network.bean.store.SecondCategory

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is a suspend function, so it must be called from a coroutine; Retrofit supplies the
 * implementation from the annotations. Paged lists take a page query parameter, and the sort flags
 * are plain Ints passed to the server unchanged. createPickOrder takes its path id as a String,
 * while createOrder takes an Int.
 */
interface StoreApi {

    /**
     * 获取版块
     */
    @GET("v1/home/top-banner")
    suspend fun getStoreBanner(): ApiResult<List<BannerBean>>

    /**
     * 商品支付
     */
    @POST("/v1/home/commodity/{id}/order")
    suspend fun createOrder(@Path("id") id: Int, @Query("aid") aid:Int,@Query("num") num:Int,@Query("specification") specification: String): ApiResult<PayOrderBean>

    /**
     * 商品支付
     */
    @POST("/v1/home/commodity/{id}/pick-up")
    suspend fun createPickOrder(@Path("id") id: String, @Query("aid") aid:Int,@Query("num") num:Int,@Query("specification") specification: String): ApiResult<PayOrderBean>

    /**
     * 进入商品详情
     */
    @GET("/v1/home/commodity/{id}/details")
    suspend fun getGoodsDetail(@Path("id") id: Int): ApiResult<GoodsDetailBean>

    /**
     * 快递商品列表
     */
    @GET("/v1/home/commodity")
    suspend fun getStoreGoodsList(@Query("type") type: Int,@Query("page") page: Int): ApiResult<List<GoodsBean>>

    /**
     * 获取分类
     */
    @GET("/v1/home/shop-category")
    suspend fun getMainCategory(): ApiResult<List<MainCategory>>

    /**
     * Fetches the subcategories of the category whose id is placed in the path, for example id 3
     * requests /v1/home/shop-category/3.
     */
    @GET("/v1/home/shop-category/{id}")
    suspend fun getSecondCategory(@Path("id") id: Int): ApiResult<List<SecondCategory>>

    /**
     * 获取分类的所有商品
     */
    @GET("/v1/home/commodity")
    suspend fun getSecondGoodsList(@Query("category") category: Int,@Query("page") page: Int,@Query("priceSort") priceSort: Int,@Query("saleSort") saleSort: Int,@Query("timeSort") timeSort: Int): ApiResult<List<GoodsBean>>

    /**
     * 搜索
     */
    @GET("/v1/home/commodity")
    suspend fun getSearchGoodsList(@Query("name") name: String,@Query("page") page: Int,@Query("priceSort") priceSort: Int,@Query("saleSort") saleSort: Int,@Query("timeSort") timeSort: Int): ApiResult<List<GoodsBean>>

    /**
     * 商品换货
     */
    @GET("/v1/home/commodity/exchange/{id}/order")
    suspend fun submitTransform(@Path("id") goodsId: Int, @Query("aid") aid:Int,@Query("cid") cid: List<String>): ApiResult<String>

    /**
     * 二级分类 商品
     */
    @GET("/v1/home/commodity/exchange")
    suspend fun fetchExchangeSecondGoodsList(@Query("cid") cid: List<String>,@Query("category") category: Int,
                                             @Query("page") page: Int,@Query("priceSort") priceSort: Int,@Query("saleSort") saleSort: Int,@Query("timeSort") timeSort: Int): ApiResult<List<GoodsBean>>

    /**
     * 收货获取 库存商品
     */
    @GET("/v1/home/commodity/exchange")
    suspend fun fetchExchangeGoodsList(@Query("cid") cid: List<String>,@Query("type") type: Int,@Query("page") page: Int): ApiResult<List<GoodsBean>>

    /**
     * 收货目录搜索商品
     */
    @GET("/v1/home/commodity/exchange")
    suspend fun fetchExchangeSearchGoodsList(@Query("cid") cid: List<String>,@Query("name") name: String,@Query("page") page: Int,
                                             @Query("priceSort") priceSort: Int,@Query("saleSort") saleSort: Int,@Query("timeSort") timeSort: Int): ApiResult<List<GoodsBean>>

    /**
     * 收藏商品操作
     */
    @POST("/v1/home/commodity/{id}/favorite")
    suspend fun collectGoods(@Path("id") id: Int): ApiResult<GoodsCollectBean>
}
