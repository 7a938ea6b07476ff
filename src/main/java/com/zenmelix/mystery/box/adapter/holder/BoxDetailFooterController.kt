/*
 * Supplies the box_detail_footer layout for a BoxDetailFooter entry. initView and onBindItem are
 * empty, so the footer shows only what the layout holds and ignores the item.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.view.View

import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.bean.BoxDetailFooter
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class BoxDetailFooterController : HolderController<BoxDetailFooter> {

    override fun layoutId(): Int {
        return R.layout.box_detail_footer
    }

    override fun initView(itemView: View, holder: EasyHolder) {
    }

    override fun onBindItem(
        item: BoxDetailFooter,
        position: Int,
        holder: EasyHolder,
        payloads: List<Any?>?
    ) {
    }
}
