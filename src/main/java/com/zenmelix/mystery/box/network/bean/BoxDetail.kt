/*
 * Bundles a box's goods and rate entries decoded by Gson and carries both through a parcel. Each
 * list is written as a size int followed by its elements.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class BoxDetail(
    @SerializedName("commodity") val commodity: List<BoxGoods> = ArrayList(),
    @SerializedName("rates") val rates: List<BoxRate> = ArrayList()
):Parcelable {
    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(commodity.size)
        commodity.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(rates.size)
        rates.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<BoxDetail> {
        override fun createFromParcel(parcel: Parcel): BoxDetail {
            // Reads the lists in write order, commodity before rates, because each size int sits
            // directly before its elements. An empty list contributes only a 0.
            val commodity = List(parcel.readInt()) { BoxGoods.createFromParcel(parcel) }
            val rates = List(parcel.readInt()) { parcelableCreator<BoxRate>().createFromParcel(parcel) }
            return BoxDetail(commodity, rates)
        }

        override fun newArray(size: Int): Array<BoxDetail?> = arrayOfNulls(size)
    }
}
