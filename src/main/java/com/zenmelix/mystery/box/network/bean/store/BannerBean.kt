package com.zenmelix.mystery.box.network.bean.store

import com.google.gson.annotations.SerializedName

/**
 * actionType "0": clickUrl is a box id, "1": a goods id, "2": a web address.
 */
class BannerBean(
    @SerializedName("imgUrl") val imgUrl: String = "",
    @SerializedName("actionType") val actionType: String = "",
    @SerializedName("clickUrl") val clickUrl: String = ""
)
