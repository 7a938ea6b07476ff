/*
 * Gson model for one commodity in a record; every field defaults when its JSON key is missing.
 */
package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

data class RecordCommodity(
    // 商品的价格
    @SerializedName("price")
    val id: Double = 0.0,

    @SerializedName("icom")
    val img: String = "",

    // 名称
    @SerializedName("name")
    val name: String = ""
)
