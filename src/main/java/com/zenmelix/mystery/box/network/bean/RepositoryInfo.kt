/*
 * Holds the four counts for the repository buttons, read by Gson from snake_case keys and passed
 * on as a Parcelable. Each count defaults to 0 when its key is missing.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 仓库中4个按钮的数量
 */
class RepositoryInfo(
    // 未完成的订单中, 未发货的BadgeView数量
    @SerializedName("badge_num")
    val badgeNum: Int = 0,

    // 未开启盲盒的数量
    @SerializedName("box_num")
    val boxNum: Int = 0,

    // 未合成的商品数量
    @SerializedName("commodity_num")
    val commodityNum: Int = 0,

    // 所有未完成的订单数量
    @SerializedName("order_num")
    val orderNum: Int = 0

) : Parcelable {

    /**
     * The write order is badge, box, commodity, order, and createFromParcel must read in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(badgeNum)
        dest.writeInt(boxNum)
        dest.writeInt(commodityNum)
        dest.writeInt(orderNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepositoryInfo> {
        override fun createFromParcel(parcel: Parcel): RepositoryInfo {
            // Kotlin evaluates arguments left to right, so each readInt lands in the constructor
            // slot that matches its write.
            return RepositoryInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RepositoryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
