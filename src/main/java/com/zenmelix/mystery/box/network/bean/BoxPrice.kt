/*
 * Holds one price option for a box, decoded from JSON by Gson and passable between Android
 * components as a Parcelable.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BoxPrice(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("discountPrice")
    val discountPrice: Float = 0f,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("totalPrice")
    val totalPrice: Float = 0f
) : Parcelable
