package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

/**
 * 合成后返回的商品列表
 */
class TransformList(
    @SerializedName("commodity")
    val repositoryGoods: List<RepositoryGoods> = arrayListOf()
)
