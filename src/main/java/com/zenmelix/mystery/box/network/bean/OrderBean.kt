/*
 * Describes one order from a JSON list and, being Parcelable, can travel in an Intent or Bundle.
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can use, and keys absent from the JSON keep those defaults.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key buyType is read into payType; status, payType and uid default to -1 rather than 0
 * when their keys are missing.
 */
@Parcelize
class OrderBean(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("chapterName")
    val chapterName: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("thirdOrder")
    val thirdOrder: String = "",
    @SerializedName("status")
    val status: Int = -1,
    @SerializedName("buyType")
    val payType: Int = -1,
    @SerializedName("payTime")
    val payTime: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("cid")
    val cid: String = "",
    @SerializedName("transactionOrder")
    val transactionOrder: String = "",
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("uid")
    val uid: Int = -1,
    @SerializedName("img")
    val img: String = "",
    @SerializedName("num")
    val num: Int = 0,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("postage")
    val postage: Double = 0.0,
    @SerializedName("specification")
    val specification: String = ""
) : Parcelable
