package com.zenmelix.mystery.box.network.bean.store

import com.google.gson.annotations.SerializedName

/**
 * favorite is 1 when the goods is now a favourite, 0 when it was removed.
 */
class GoodsCollectBean(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("favorite") val favorite: Int = 0
)
