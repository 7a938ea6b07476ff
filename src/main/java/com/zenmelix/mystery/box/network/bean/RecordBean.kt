package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName
import com.zenmelix.mystery.box.network.bean.store.SecondCategory

// Record 记录中的文章Model
class RecordBean(
    // 文章标题
    @SerializedName("chapterName")
    val chapterName: String = "",

    // 文章简介
    @SerializedName("desc")
    val desc: String = "",

    // 订单编号 每个订单的唯一标识
    @SerializedName("thirdOrder")
    val thirdOrder: String = "",

    // 订单状态
    @SerializedName("status")
    var status: Int = -1,

    // 用户名
    @SerializedName("name")
    val name: String = "",

    // 用户手机号
    @SerializedName("phone")
    val phone: String = "",

    // 文章id
    @SerializedName("cid")
    val id: String = "",

    // 用户id
    @SerializedName("uid")
    val uid: Int = -1,

    // 文章封面地址
    @SerializedName("img")
    val icon: String = "",

    // 数量
    @SerializedName("num")
    val num: Int = 0,

    // 文章价格
    @SerializedName("price")
    val price: Double = 0.00,

    // 构成该文章的打包商品
    @SerializedName("commodity")
    var categoryList: List<SecondCategory>? = null,

    // 规格
    @SerializedName("specification")
    val specification: String = ""
)
