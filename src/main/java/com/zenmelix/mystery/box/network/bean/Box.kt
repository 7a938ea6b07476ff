/*
 * Models a box with its price options and a mutable count and selection flag, decoded by Gson and
 * passed between components as a Parcelable. Equality and hashing use only id and name, so count
 * and isSelected can change without affecting either. The nested BoxPrice list is parcelled as its
 * length followed by each element.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class Box(
    @SerializedName("box_id") val id: Int = -1,
    @SerializedName("img") val image: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("price") val priceOneBox: Float = 0.0f,
    @SerializedName("prices") val priceSelections: List<BoxPrice> = emptyList(),
    @SerializedName("box_num") var count: Int = 0,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * The default id of -1 fails this check, as does any id of zero or below.
     */
    fun isLegal() = id > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Box

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel. isSelected goes out as 1 or 0 and is read
     * back as true for any nonzero value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(image)
        out.writeString(name)
        out.writeFloat(priceOneBox)
        out.writeInt(priceSelections.size)
        priceSelections.forEach { it.writeToParcel(out, flags) }

        out.writeInt(count)
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Box> {
        override fun createFromParcel(parcel: Parcel): Box {
            // BoxPrice elements are rebuilt through the parcelize creator lookup. With two prices,
            // the parcel holds 2 and then two BoxPrice records, which List(2) reads back.
            return Box(
                id = parcel.readInt(),
                image = parcel.readString(),
                name = parcel.readString(),
                priceOneBox = parcel.readFloat(),
                priceSelections = List(parcel.readInt()) { parcelableCreator<BoxPrice>().createFromParcel(parcel) },
                count = parcel.readInt(),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Box?> = arrayOfNulls(size)
    }

}
