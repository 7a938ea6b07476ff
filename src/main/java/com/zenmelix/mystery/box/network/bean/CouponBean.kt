/*
 * Holds one coupon decoded from JSON by Gson, with every field defaulted so a missing key still
 * leaves a usable value.
 */
package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys cid and icon land in id and image; status is the only var, so callers can change
 * it after parsing.
 */
class CouponBean(
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("thirdOrder")
    val thirdOrder: String = "",
    @SerializedName("status")
    var status: Int = -1,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("cid")
    val id: String = "",
    @SerializedName("uid")
    val uid: Int = -1,
    @SerializedName("icon")
    val image: String = "",
    @SerializedName("num")
    val num: Int = 0,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("specification")
    val specification: String = ""
) {
}
