/*
 * Holds one address record decoded by Gson and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle the six fields in the same order, the four
 * strings first and then the two ints, because a parcel is read back by position.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AddressBean(
    @SerializedName("area") val area: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("phone") val phone: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("is_default") val isDefault: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(area)
        out.writeString(address)
        out.writeString(name)
        out.writeString(phone)
        out.writeInt(id)
        out.writeInt(isDefault)
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Swapping any two reads would
     * shift every later value into the wrong field.
     */
    companion object CREATOR : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean {
            return AddressBean(
                area = parcel.readString(),
                address = parcel.readString(),
                name = parcel.readString(),
                phone = parcel.readString(),
                id = parcel.readInt(),
                isDefault = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AddressBean?> = arrayOfNulls(size)
    }
}
