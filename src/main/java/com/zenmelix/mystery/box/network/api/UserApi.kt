package com.zenmelix.mystery.box.network.api

import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.zenmelix.mystery.box.network.bean.CouponBean
import com.zenmelix.mystery.box.network.bean.OrderBean
import com.zenmelix.mystery.box.network.bean.OrderDetail
import com.zenmelix.mystery.box.network.bean.RecordBean
import com.zenmelix.mystery.box.network.bean.RepositoryInfo
import com.zenmelix.mystery.box.network.bean.RequestId
import com.zenmelix.mystery.box.network.bean.User
import com.zenmelix.mystery.box.network.bean.UserTag
import com.zenmelix.mystery.box.network.bean.store.GoodsBean

import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call except registerUser and sendSms carries the user id in the path as {uid}.
 * registerUser is form-encoded, so each map entry becomes a name=value field in the request body.
 * Every other call, including the POST, PATCH and DELETE ones, sends its data only as query
 * parameters. Addresses, names and phone numbers are therefore URL-encoded into the request URL.
 * selectedTags takes a single String, so callers must join the ids themselves: joinToString(",")
 * on listOf(1, 2, 3) gives "1,2,3". Order ids are passed as Strings and address ids as Ints. For
 * saveAddress, is_default 1 marks the new address as default. updateAddress needs the id of an
 * existing address and resends every field.
 */
interface UserApi {
    /**
     * @param params  注册的参数
     */
    @FormUrlEncoded
    @POST("/v1/user")
    suspend fun registerUser(@FieldMap params: Map<String, String>): ApiResult<User>

    /**
     * @param phone  请求验证码
     */
    @POST("/v1/verificationCode")
    suspend fun sendSms(@Query("phone") phone: String): ApiResult<RequestId>

    /**
     * 注销
     */
    @DELETE("/v1/user/{uid}/logout")
    suspend fun destroyAccount(@Path("uid") uid: Int): ApiResult<String>

    /**
     * 设置偏好
     */

    @GET("/v1/user/{uid}/interest")
    suspend fun fetchTags(
        @Path("uid") uid: Int,
        @Query("gender") gender: Int
    ): ApiResult<List<UserTag>>

    /**
     * 提交 偏好
     *
     * @param ids "1,2,3"
     */
    @POST("/v1/user/{uid}/interest")
    suspend fun selectedTags(@Path("uid") uid: Int, @Query("label_id") ids: String): ApiResult<String>

    /**
     * 绑定邀请码
     */

    @PATCH("/v1/user/{uid}/invite-code")
    suspend fun bindInviteCode(@Path("uid") uid: Int, @Query("code") code: String): ApiResult<String>

    /**
     * 个人中心底部仓库信息
     */
    @GET("/v1/user/{uid}/item-info")
    suspend fun fetcherRepositoryInfo(@Path("uid") uid: Int): ApiResult<RepositoryInfo>

    /**
     * 所有地址
     * @param page page
     */
    @GET("/v1/user/{uid}/address")
    suspend fun fetchAddressList(@Path("uid") uid: Int,@Query("page") page: Int): ApiResult<List<AddressBean>>

    /**
     * 保存地址
     * @param area 收货地址或区域
     * @param address 详细地址
     * @param name 收货人姓名
     * @param phone 收货人联系方式
     * @param is_default 是否默认地址 0:普通 1:默认
     */
    @POST("/v1/user/{uid}/address")
    suspend fun saveAddress(
        @Path("uid") uid: Int,
        @Query("area") area: String,
        @Query("address") address: String,
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("is_default") is_default: Int,
    ): ApiResult<String>

    /**
     * 修改地址
     * @param area 收货地址或区域
     * @param address 详细地址
     * @param name 收货人姓名
     * @param phone 收货人联系方式
     * @param is_default 是否默认地址 0:普通 1:默认
     * @param id 待修改收货地址的id
     */
    @PATCH("/v1/user/{uid}/address")
    suspend fun updateAddress(
        @Path("uid") uid: Int,
        @Query("area") area: String,
        @Query("address") address: String,
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("is_default") is_default: Int,
        @Query("id") id: Int,
    ): ApiResult<String>

    /**
     * 删除收货地址
     * @param id 待删除收货地址的id
     */
    @DELETE("/v1/user/{uid}/address")
    suspend fun delAddress(
        @Path("uid") uid: Int,
        @Query("id") id: Int,
    ): ApiResult<String>

    /**
     * 我的订单
     * @param orderStatus 0:待付款;1:待发货;2:待收货;3:拼团中;4:已完成
     * @param page page
     */
    @GET("/v1/user/{uid}/order")
    suspend fun fetcherOderList(
        @Path("uid") uid: Int,
        @Query("status") orderStatus: Int,
        @Query("page") page: Int
    ): ApiResult<List<OrderBean>>

    /**
     * 我的订单 订单详情
     * @param uid 用户ID
     * @param orderId 订单ID
     */
    @GET("/v1/user/{uid}/order/{oid}")
    suspend fun orderDetail(
        @Path("uid") uid: Int,
        @Path("oid") orderId: String,
    ): ApiResult<OrderDetail>

    /**
     * 经过兑奖得到的记录获取
     * @param status  0:待兑奖;1:已完成
     * @param page page
     */
    @GET("/v1/user/{uid}/exchange")
    suspend fun fetcherTransformRecordList(
        @Path("uid") uid: Int,
        @Query("page") page: Int,
        @Query("status") status: Int
    ): ApiResult<List<RecordBean>>

    /**
     * 收藏的商品列表
     */
    @GET("/v1/user/{uid}/favorite")
    suspend fun fetcherCollectGoodsList(
        @Path("uid") uid: Int,
        @Query("page") page: Int
    ): ApiResult<List<GoodsBean>>

    /**
     * 我的优惠券列表
     * @param status  0:未使用;1:已使用
     */
    @GET("/v1/user/{uid}/coupon")
    suspend fun fetcherCouponList(
        @Path("uid") uid: Int,
        @Query("page") page: Int,
        @Query("status") status: Int
    ): ApiResult<List<CouponBean>>


    /**
     * 确认收货
     * @param uid 用户id
     * @param orderId 订单id
     */
    @PATCH("/v1/user/{uid}/order/{id}/confirm")
    suspend fun confirmReceivedGoods(@Path("uid") uid: Int, @Path("id") orderId: String): ApiResult<String>

    /**
     * 删除订单
     * @param uid 用户id
     * @param orderId 订单Id
     */
    @DELETE("/v1/user/{uid}/order/{id}/del")
    suspend fun deleteOrder(@Path("uid") uid: Int,@Path("id") orderId: String): ApiResult<String>
}
