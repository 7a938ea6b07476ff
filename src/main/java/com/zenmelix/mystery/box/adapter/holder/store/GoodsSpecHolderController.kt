/*
 * Binds one goods spec tag: it shows the spec name, and a selected flag drives both the view's
 * selected state and its text color. The binding and context come from initView and are reused for
 * every later bind.
 */
package com.zenmelix.mystery.box.adapter.holder.store

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemShopSizeTagBinding
import com.zenmelix.mystery.box.network.bean.store.GoodsSpecBean
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class GoodsSpecHolderController: HolderController<GoodsSpecBean> {
    private lateinit var binding: ItemShopSizeTagBinding
    lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemShopSizeTagBinding.bind(itemView)
        context = itemView.context
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        goodsSpec: GoodsSpecBean,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>
    ) {
        binding.apply {
            tagName.text = goodsSpec.name
            // The selected state and the text color are both set on every bind, so a recycled tag
            // never keeps the look of the spec it showed before.
            tagName.isSelected = goodsSpec.isSelected
            tagName.setTextColor(context.resources.getColor(if (goodsSpec.isSelected) R.color.color_ff9f51 else R.color.color_262626))
        }
    }

    override fun layoutId(): Int = R.layout.item_shop_size_tag
}
