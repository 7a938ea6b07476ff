package com.zenmelix.mystery.box.network.bean.store

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Goods detail as the server sends it. isPickGoods / pickGoodsId are set when a warehouse prize is
 * picked up (pickGoodsId is the warehouse item id); goodsCount and goodsSpecBean carry the buyer's
 * choice to the submit-order screen. images fill the detail body, favorite is 1 for a favourite.
 */
@Parcelize
class GoodsDetailBean(
    @SerializedName("banner") val banner: List<String> = arrayListOf(),
    @SerializedName("colors") val colors: List<String> = arrayListOf(),
    @SerializedName("sizes") val sizes: List<String> = arrayListOf(),
    @SerializedName("name") val name: String = "",
    @SerializedName("price") val price: String = "0",
    @SerializedName("category") val category: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("logisticsPrice") val logisticsPrice: Float = 0f,
    @SerializedName("isPickGoods") val isPickGoods: Boolean = false,
    @SerializedName("pickGoodsId") val pickGoodsId: String = "",
    @SerializedName("goodsCount") var goodsCount: Int = 1,
    var goodsSpecBean: GoodsSpecBean? = null,
    @SerializedName("images") val images: List<String> = arrayListOf(),
    @SerializedName("favorite") var favorite: Int = 0,
    @SerializedName("sales") val sales: Int = 0
) : Parcelable
