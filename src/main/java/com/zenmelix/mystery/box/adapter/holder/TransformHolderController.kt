/*
 * Fills one goods tile in a selectable list from a RepositoryGoods item. A bind that carries
 * payloads updates only the selected state. A full bind also loads the icon with Glide and sets
 * the name and the formatted price. This lets the adapter toggle selection without reloading the
 * image.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemTransformBinding
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class TransformHolderController : HolderController<RepositoryGoods> {

    private lateinit var binding: ItemTransformBinding

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemTransformBinding.bind(itemView)
    }

    override fun onBindItem(
        item: RepositoryGoods,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>
    ) {
        // Any non-empty payload counts as a selection-only change; the payload's contents are not
        // inspected.
        if (CollectionUtils.isNotEmpty(payloads)) {
            binding.transformItemSelected.isSelected = item.isSelected
        } else {
            val context = binding.root.context
            binding.transformItemSelected.isSelected = item.isSelected
            Glide.with(context).load(item.icon)
                .error(R.drawable.icon_profile_gift)
                .placeholder(R.drawable.icon_profile_gift)
                .into(binding.transformItemImage)
            binding.transformItemName.text = item.name
            // The price is formatted to two decimals, for example 9.5 is shown as "￥9.50".
            binding.transformItemPrice.text = String.format(PRICE_FORMAT, item.price)
        }
    }

    override fun layoutId(): Int {
        return R.layout.item_transform
    }

    companion object {
        const val PRICE_FORMAT = "￥%.2f"
    }

}
