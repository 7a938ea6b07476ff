/*
 * Binds a fixed store row whose item data goes unused; clicking the image only posts an
 * OpenBoxFragmentEvent on the default EventBus. initView must run before onBindItem, since it sets
 * the lateinit binding and context that the click setup reads.
 */
package com.zenmelix.mystery.box.adapter.holder.store

import android.content.Context
import android.view.View
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemStoreFixedBinding
import com.zenmelix.mystery.box.event.OpenBoxFragmentEvent
import com.zenmelix.mystery.box.network.bean.store.StoreHomeBean
import com.zenmelix.mystery.box.utils.click
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController
import org.greenrobot.eventbus.EventBus

class StoreFixedHolderController : HolderController<StoreHomeBean> {

    private lateinit var binding: ItemStoreFixedBinding

    /**
     * Public and set only in initView, so reading it before the holder is initialised throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemStoreFixedBinding.bind(itemView)
        context = itemView.context
    }

    /**
     * The listener is set again on every bind, and each bind posts the same event.
     */
    override fun onBindItem(item: StoreHomeBean, position: Int, holder: EasyHolder, payloads: MutableList<Any>?) {
        // 点击图片通知打开盲盒页
        binding.ivGoodsImg.click {
            EventBus.getDefault().post(OpenBoxFragmentEvent())
        }
    }

    override fun layoutId(): Int {
        return R.layout.item_store_fixed
    }
}
