package com.zenmelix.mystery.box.network.bean.store

import com.google.gson.annotations.SerializedName

/**
 * selected is set on the client for the chosen tab.
 */
class MainCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("type_name") val type_name: String = "",
    var selected: Boolean = false
)
