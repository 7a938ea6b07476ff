package com.zenmelix.mystery.box.network.bean.store

import android.os.Parcel
import android.os.Parcelable

/**
 * One choosable spec: specs is what the order sends as specification ("red,S" or a single value),
 * name is what the list shows. isSelected marks the chosen row in the spec dialog.
 */
class GoodsSpecBean(
    specs: String = "",
    val name: String = "",
    isSelect: Boolean = false
) : Parcelable {
    val specification: String = specs
    var isSelected: Boolean = isSelect

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(specification)
        dest.writeString(name)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GoodsSpecBean> {
        override fun createFromParcel(parcel: Parcel) = GoodsSpecBean(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<GoodsSpecBean?> = arrayOfNulls(size)
    }
}
