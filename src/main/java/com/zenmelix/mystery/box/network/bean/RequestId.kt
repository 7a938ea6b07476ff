/*
 * Gson model holding the request id the server returns under reqid.
 */
package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

class RequestId(
    // 来自服务器的请求id
    @SerializedName("reqid")
    var requestId: String = ""
)
