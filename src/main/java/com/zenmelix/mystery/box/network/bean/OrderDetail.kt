/*
 * Holds the full detail of one order from JSON, adding address, area, endTime and updateTime to
 * what OrderBean carries. Unlike OrderBean it is not Parcelable.
 */
package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

/**
 * Here cid is an Int and postage a Float, whereas OrderBean reads the same keys as String and
 * Double, so a non-numeric cid makes Gson fail; status defaults to 0, not -1.
 */
class OrderDetail(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("area")
    val area: String = "",
    @SerializedName("buyType")
    val buyType: Int = 0,
    @SerializedName("cid")
    val cid: Int = 0,
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("endTime")
    val endTime: String = "",
    @SerializedName("img")
    val img: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("num")
    val num: Int = 0,
    @SerializedName("payTime")
    val payTime: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("postage")
    val postage: Float = 0f,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("specification")
    val specification: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("thirdOrder")
    val thirdOrder: String = "",
    @SerializedName("transactionOrder")
    val transactionOrder: String = "",
    @SerializedName("updateTime")
    val updateTime: String = ""
)
