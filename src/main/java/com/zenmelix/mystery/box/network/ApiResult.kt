package com.zenmelix.mystery.box.network

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every API answer except oauth/token: code 0 means success, any other code is a
 * business error reported in msg. Every field has a default, so a missing key stays null.
 */
class ApiResult<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: T? = null
)
