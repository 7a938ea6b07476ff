/*
 * Binds a stored goods row with its name, a Glide-loaded icon, a divider and two action buttons
 * that appear only for status 1. initView keeps the binding and context that the Glide call and
 * views need. On every bind, both buttons are passed to the holder's setOnClickListener, so their
 * clicks are wired through EasyHolder rather than through listeners set in this class.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemDepotLayoutBinding
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class DepotHolderController : HolderController<RepositoryGoods> {
    private lateinit var binding: ItemDepotLayoutBinding
    lateinit var context: Context

    override fun layoutId(): Int {
        return R.layout.item_depot_layout
    }

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemDepotLayoutBinding.bind(itemView)
        context = itemView.context
    }

    override fun onBindItem(
        item: RepositoryGoods,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>?
    ) {
        // The first row (position 0) has no divider above it, and every later row shows one.
        binding.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.name.text = item.name
        // The same purple_200 colour fills the image while it loads and also when the load fails.
        Glide.with(context)
            .load(item.icon)
            .error(R.color.purple_200)
            .placeholder(R.color.purple_200)
            .into(binding.image)
        // Any status other than 1 hides both replace and packed together. Setting both values on
        // each bind keeps a recycled row from keeping old buttons.
        val buttonVisibility = if (item.status == 1) View.VISIBLE else View.GONE
        binding.replace.visibility = buttonVisibility
        binding.packed.visibility = buttonVisibility
        holder.setOnClickListener(binding.replace)
        holder.setOnClickListener(binding.packed)
    }
}
