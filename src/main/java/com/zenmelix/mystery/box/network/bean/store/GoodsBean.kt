package com.zenmelix.mystery.box.network.bean.store

import com.google.gson.annotations.SerializedName

/**
 * diffPrice is sent only by the exchange lists: the goods price minus the chosen prizes' value.
 */
class GoodsBean(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("price") val price: Float = 0f,
    @SerializedName("diffPrice") val diffPrice: Float = 0f
)
