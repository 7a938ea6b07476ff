/*
 * Draws one status tab from a DepotStateBean: the status label, plus a selected or unselected
 * style chosen by the check flag. initView must run first, because onBindItem reads the binding
 * and context it stores.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.content.Context
import android.view.View
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemStatusDepotLayoutBinding
import com.zenmelix.mystery.box.ui.depot.adapter.DepotStateBean
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class DepotStateHolderController : HolderController<DepotStateBean> {
    private lateinit var binding: ItemStatusDepotLayoutBinding
    lateinit var context: Context

    override fun layoutId(): Int {
        return R.layout.item_status_depot_layout
    }

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemStatusDepotLayoutBinding.bind(itemView)
        context = itemView.context
    }

    override fun onBindItem(
        item: DepotStateBean,
        position: Int,
        holder: EasyHolder,
        payloads: MutableList<Any>?
    ) {
        // The label comes from the status value's own text, so the status type supplies the
        // display string.
        binding.text.text = item.status.text
        // Checked tabs get the filled button background with white text, and unchecked tabs get
        // the press shape with dark grey text. Both branches set the background and the colour, so
        // a recycled tab never keeps the other style.
        if (item.check) {
            binding.layout.setBackgroundResource(R.drawable.shape_btn_bg)
            binding.text.setTextColor(context.getColor(R.color.white))
        } else {
            binding.layout.setBackgroundResource(R.drawable.shape_depot_status_press)
            binding.text.setTextColor(context.getColor(R.color.color_4f4f4f))
        }
    }
}
