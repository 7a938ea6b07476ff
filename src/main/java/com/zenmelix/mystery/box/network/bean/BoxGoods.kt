/*
 * Describes one item inside a box. It is decoded by Gson, serves as a BoxDetailModel and travels
 * as a Parcelable. The mutable isFirst and isLast flags have no JSON key, but they are parcelled
 * alongside the server fields.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BoxGoods(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("price") val price: Float = 0f,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("rate") val rate: String = "",
    var isFirst: Boolean = false,
    var isLast: Boolean = false
) : Parcelable, BoxDetailModel {
    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel. The two flags are written as 1 or 0 ints and
     * read back as true for any nonzero value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(icon)
        dest.writeString(name)
        dest.writeFloat(price)
        dest.writeInt(type)
        dest.writeString(rate)
        dest.writeInt(if (isFirst) 1 else 0)
        dest.writeInt(if (isLast) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BoxGoods> {
        override fun createFromParcel(parcel: Parcel) = BoxGoods(
            id = parcel.readInt(),
            icon = parcel.readString(),
            name = parcel.readString(),
            price = parcel.readFloat(),
            type = parcel.readInt(),
            rate = parcel.readString(),
            isFirst = parcel.readInt() != 0,
            isLast = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<BoxGoods?> = arrayOfNulls(size)
    }
}
