/*
 * Carries one goods item from the user's repository: Gson fills it from JSON, and it moves between
 * Android components as a Parcelable. writeToParcel flattens the eleven fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order. Adding, removing or reordering
 * a field therefore means changing both methods together. TransformGoods nests these items by
 * calling both methods directly, so its parcels also carry this layout.
 */
package com.zenmelix.mystery.box.network.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 用户仓库里的商品
 */
class RepositoryGoods(
    // 图片地址
    @SerializedName("icon")
    val icon: String = "",

    // id
    @SerializedName("id")
    val id: String = "",

    // 名称
    @SerializedName("name")
    val name: String = "",

    // 合成/回收需要的代币数量
    @SerializedName("price")
    val price: Float = 0.0f,

    // 商品数量
    @SerializedName("num")
    val num: Int = -1,

    // 状态
    @SerializedName("status")
    val status: Int = -1,

    // 商品颜色
    @SerializedName("colors")
    val colors: List<String> = arrayListOf(),

    // 商品尺码
    @SerializedName("sizes")
    val sizes: List<String> = arrayListOf(),

    // 分类id
    @SerializedName("category")
    val category: Int = 0,

    // 商品运费
    @SerializedName("logisticsPrice")
    val logisticsPrice: Float = 0.0f,

    // 是否被选中
    var isSelected: Boolean = false

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeFloat(price)
        dest.writeInt(num)
        dest.writeInt(status)
        dest.writeStringList(colors)
        dest.writeStringList(sizes)
        dest.writeInt(category)
        dest.writeFloat(logisticsPrice)
        // The selection flag is written as the int 1 or 0, and createFromParcel turns any nonzero
        // value back into true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepositoryGoods> {
        /**
         * Each !! throws if a string or list slot holds null; writeToParcel fills those slots from
         * non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): RepositoryGoods {
            // 读取顺序与 writeToParcel 的写入顺序一致
            return RepositoryGoods(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RepositoryGoods?> {
            return arrayOfNulls(size)
        }
    }
}
