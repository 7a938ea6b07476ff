/*
 * Carries one named rate entry from JSON; rate stays a String and type an Int, each defaulting
 * when its key is absent.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BoxRate(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("rate")
    val rate: String = "",
    @SerializedName("type")
    val type: Int = 0
) : Parcelable
