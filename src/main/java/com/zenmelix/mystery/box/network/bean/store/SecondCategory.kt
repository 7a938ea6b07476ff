/*
 * A second category from the server: the pager shows name and img, and a tap posts id.
 */
package com.zenmelix.mystery.box.network.bean.store

import com.google.gson.annotations.SerializedName

class SecondCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("img") val img: String = ""
)
