package com.zenmelix.mystery.box.network.bean.store

import com.google.gson.annotations.SerializedName

/**
 * A non-empty alipayOrder is the pay info of the new order; an empty one means nothing is due.
 */
class PayOrderBean(
    @SerializedName("alipayOrder") val alipayOrder: String? = "",
    @SerializedName("orderId") val orderId: String = ""
)
