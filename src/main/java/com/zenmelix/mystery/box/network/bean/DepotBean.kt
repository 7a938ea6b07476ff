package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

/**
 * 仓库-数据
 */
class DepotBean(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("desc")
    val desc: String = ""
) {


}
