/*
 * Binds one AddressBean into a row of item_address_layout. initView caches the ViewBinding and
 * context once per row view, and onBindItem fills that binding on every bind, so initView must run
 * first.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.content.Context
import android.view.View

import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemAddressLayoutBinding
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class AddressHolderController : HolderController<AddressBean> {

    private lateinit var binding: ItemAddressLayoutBinding
    lateinit var context: Context

    override fun layoutId(): Int = R.layout.item_address_layout

    override fun initView(itemView: View, holder: EasyHolder) {
        // 绑定 ViewBinding
        binding = ItemAddressLayoutBinding.bind(itemView)

        // 上下文对象
        context = itemView.context
    }

    override fun onBindItem(
        item: AddressBean,
        position: Int,
        holder: EasyHolder,
        payloads: List<Any?>?
    ) {
        with(binding) {
            tvName.text = item.name
            tvPhone.text = item.phone
            // Area and address are joined with no separator, so "X" and "12" display as "X12".
            tvAddress.text = item.area + item.address
            // Any isDefault value other than 0, such as 1, shows the default badge.
            defaultLayout.visibility = if (item.isDefault == 0) View.GONE else View.VISIBLE
            holder.setOnClickListener(IvEditAddress)
        }
    }


}
