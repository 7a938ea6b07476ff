/*
 * Fills one list row for a Box: Glide loads the cover image with one placeholder for both loading
 * and failure, and the name, count and one-box price are written as formatted text. initView must
 * run before onBindItem, because it sets the binding and context that onBindItem reads.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemTribeLayoutBinding
import com.zenmelix.mystery.box.network.bean.Box
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class TribeHolderController : HolderController<Box> {
    companion object {
        const val COUNT_FORMAT = "数量: %d"
        const val PRICE_FORMAT = "￥%.2f"
    }

    private lateinit var binding: ItemTribeLayoutBinding
    lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemTribeLayoutBinding.bind(itemView)
        context = itemView.context
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(item: Box, position: Int, holder: EasyHolder, payloads: MutableList<Any>) {
        Glide.with(context)
            .load(item.image)
            .error(R.drawable.bg_goods_placeholder)
            .placeholder(R.drawable.bg_goods_placeholder)
            .into(binding.image)

        binding.name.text = item.name
        binding.number.text = COUNT_FORMAT.format(item.count)
        // PRICE_FORMAT keeps two decimals, so a priceOneBox of 12.5 shows as ￥12.50.
        binding.price.text = PRICE_FORMAT.format(item.priceOneBox)
    }

    override fun layoutId(): Int  = R.layout.item_tribe_layout
}
