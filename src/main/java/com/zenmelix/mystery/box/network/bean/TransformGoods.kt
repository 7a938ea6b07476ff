/*
 * Wraps the repository goods the user selected for transforming, and buildCid turns them into
 * their id list. It parcels as an item count followed by each item in RepositoryGoods' own layout;
 * CREATOR reads the count first, then rebuilds that many items.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 前端主动合成的云仓库的cid列表
 */
class TransformGoods(
    var selectedGoods: List<RepositoryGoods> = arrayListOf()
) : Parcelable {

    // 构建选中商品的cid列表
    fun buildCid(): List<String> {
        // Keeps selection order and duplicate ids; an empty selection gives an empty list.
        return selectedGoods.map { it.id }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val selectedGoods = selectedGoods
        // The count must come first, because createFromParcel reads it to know how many items
        // follow.
        dest.writeInt(selectedGoods.size)
        selectedGoods.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TransformGoods> {
        override fun createFromParcel(parcel: Parcel): TransformGoods {
            val selectedSize = parcel.readInt()
            val selectedGoods = ArrayList<RepositoryGoods>(selectedSize)
            for (index in 0 until selectedSize) {
                selectedGoods.add(RepositoryGoods.createFromParcel(parcel))
            }
            return TransformGoods(selectedGoods)
        }

        override fun newArray(size: Int): Array<TransformGoods?> {
            return arrayOfNulls(size)
        }
    }
}
