/*
 * Wraps the list of boxes found under the JSON key box.
 */
package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

class BoxList(
    @SerializedName("box") val boxList: List<Box> = ArrayList()
)
