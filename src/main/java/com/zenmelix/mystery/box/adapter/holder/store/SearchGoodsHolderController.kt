/*
 * Binds one goods row in the search results: Glide loads the icon with 6dp rounded corners and a
 * placeholder, and the name and price are shown as text. The class is open, and its binding and
 * context are protected, so subclasses can reuse initView's setup and override onBindItem.
 */
package com.zenmelix.mystery.box.adapter.holder.store

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemStoreGoodsBinding
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

open class SearchGoodsHolderController : HolderController<GoodsBean> {
    companion object {
        const val PRICE_FORMAT = "￥%.2f"
    }

    protected lateinit var binding: ItemStoreGoodsBinding
    protected lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemStoreGoodsBinding.bind(itemView)
        context = itemView.context
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        goods: GoodsBean,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>
    ) {
        Glide.with(context).load(goods.icon)
            .placeholder(R.drawable.bg_goods_placeholder)
            .error(R.drawable.bg_goods_placeholder)
            .transform(RoundedCorners(ConvertUtils.dp2px(6f))).into(binding.ivGoodsImg)

        binding.tvGoodsName.text = goods.name
        binding.tvGoodsPrice.text = PRICE_FORMAT.format(goods.price)
        // goodsItem is handed to the holder on every bind, not once in initView.
        holder.setOnClickListener(binding.goodsItem)
    }

    override fun layoutId(): Int = R.layout.item_store_goods
}
