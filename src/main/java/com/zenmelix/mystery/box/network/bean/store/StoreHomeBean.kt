/*
 * Carries optional banner and category lists, a nullable goods entry and an integer type.
 */
package com.zenmelix.mystery.box.network.bean.store

data class StoreHomeBean(
    var bannerList: MutableList<BannerBean>? = null,
    var categoryList: MutableList<SecondCategory>? = null,
    var type: Int,
    var goodsBean: GoodsBean?
)
