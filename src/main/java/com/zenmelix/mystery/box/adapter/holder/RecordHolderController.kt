/*
 * Fills one record row from a RecordBean and hosts a horizontal nested list of SecondCategory
 * chips inside that row. Each controller instance owns a single EasyAdapter for the nested list.
 * On every bind, the adapter's factory, a new horizontal LinearLayoutManager and the adapter are
 * reattached, and the adapter's contents are replaced with the item's categoryList. initView must
 * run first so that binding and context exist.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.databinding.ItemRecordLayoutBinding
import com.zenmelix.mystery.box.network.bean.RecordBean
import com.zenmelix.mystery.box.network.bean.store.SecondCategory
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class RecordHolderController : HolderController<RecordBean> {

    private lateinit var binding: ItemRecordLayoutBinding

    /**
     * This adapter is created once per controller and reused across binds, so its items must be
     * replaced on each bind rather than appended.
     */
    private val itemAdapter = EasyAdapter<SecondCategory>(StoreHolderFactory.SEARCH_RECORD_CHILD_HOLDER_CONTROLLER)

    lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemRecordLayoutBinding.bind(itemView)
        context = itemView.context
    }

    override fun onBindItem(item: RecordBean, position: Int, holder: EasyHolder, payloads: MutableList<Any>) {
        Glide.with(context)
            .load(item.icon)
            .error(R.drawable.bg_goods_placeholder)
            .placeholder(R.drawable.bg_goods_placeholder)
            .into(binding.image)

        binding.name.text = item.name
        binding.createTime.text = item.desc
        binding.model.text = "型号：${item.specification}"
        // The price is shown as the raw Double, with no fixed number of decimals, unlike the order
        // row.
        binding.price.text = "¥: ${item.price}"
        binding.number.text = "数量X ${item.num}"

        itemAdapter.setControllerFactory(StoreHolderFactory::class.java)
        // A new layout manager is built on every bind, so a recycled row never keeps the previous
        // row's manager.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycleViewFenLei.layoutManager = linearLayoutManager
        binding.recycleViewFenLei.adapter = itemAdapter
        // Clearing before adding keeps categories from a previously bound record out of the
        // recycled row; notifyDataSetChanged then redraws the whole nested list.
        itemAdapter.clear()
        itemAdapter.addItems(item.categoryList)
        itemAdapter.notifyDataSetChanged()
    }

    override fun layoutId(): Int {
        return R.layout.item_record_layout
    }
}
