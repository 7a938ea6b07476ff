/*
 * Maps the box, alipayOrder and commodity keys of a JSON reply onto boxCount, orderInfo and goods.
 */
package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

class OrderResult(
    @SerializedName("box")
    val boxCount: BoxCount = BoxCount(),
    @SerializedName("alipayOrder")
    val orderInfo: String = "",
    @SerializedName("commodity")
    val goods: BoxGoods = BoxGoods()
)
