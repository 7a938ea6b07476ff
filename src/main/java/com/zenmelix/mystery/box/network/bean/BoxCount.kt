/*
 * Pairs a box id with a quantity as a Gson-decoded Parcelable value, written and read as two ints
 * in the same order.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BoxCount(
    @SerializedName("box_id") val boxId: Int = -1,
    @SerializedName("box_num") val count: Int = 0
) : Parcelable {
    /**
     * Any boxId of zero or below, including the default -1, makes this false.
     */
    fun isValid() = boxId > 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(boxId)
        out.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<BoxCount> {
        override fun createFromParcel(parcel: Parcel): BoxCount {
            return BoxCount(
                boxId = parcel.readInt(),
                count = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BoxCount?> = arrayOfNulls(size)
    }
}
