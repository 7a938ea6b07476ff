/*
 * Binds a Box to a home page tab and shows its isSelected flag on both the row and the text view.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.view.View
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemHomePageBinding
import com.zenmelix.mystery.box.network.bean.Box
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class HomePageHolderController : HolderController<Box> {
    private lateinit var itemBinding: ItemHomePageBinding

    override fun layoutId(): Int {
        return R.layout.item_home_page
    }

    override fun initView(itemView: View, holder: EasyHolder) {
        itemBinding = ItemHomePageBinding.bind(itemView)
    }

    override fun onBindItem(item: Box, position: Int, holder: EasyHolder, payloads: MutableList<Any>?) {
        itemBinding.root.isSelected = item.isSelected
        // A selected box's name is drawn at 28 and every other name at 18. TextView.setTextSize
        // with a plain float reads the value as scaled pixels.
        itemBinding.boxItemText.textSize = if (item.isSelected) 28f else 18f
        itemBinding.boxItemText.text = item.name
        // The flag is set on the text as well as the root, so state-based styling on either view
        // matches the item.
        itemBinding.boxItemText.isSelected = item.isSelected
    }
}
