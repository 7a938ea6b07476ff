/*
 * Describes an app release from the server, decoded by Gson: a version name and code, a message
 * and a download URL.
 */
package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

class AppVersion(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("ver") val versionName: String = "",
    @SerializedName("verCode") val versionCode: Int = 0,
    @SerializedName("download_url") val downloadUrl: String = ""
)
