/*
 * Shows the store's second-level categories in one of two pagers, chosen by how many categories
 * there are. Five or fewer use viewpagerOne and its card, more than five use viewpagerTwo and its
 * card, and the other pair is hidden. A new MViewPagerAdapter is built from the list on each bind.
 */
package com.zenmelix.mystery.box.adapter.holder.store

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemStoreSecondCategoryBinding
import com.zenmelix.mystery.box.network.bean.store.StoreHomeBean
import com.zenmelix.mystery.box.ui.store.adapter.MViewPagerAdapter
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class StoreCategoryHolderController: HolderController<StoreHomeBean> {
    private lateinit var binding: ItemStoreSecondCategoryBinding
    lateinit var context: Context

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemStoreSecondCategoryBinding.bind(itemView)
        context = itemView.context
    }

    override fun onBindItem(item: StoreHomeBean, position: Int, holder: EasyHolder, payloads: MutableList<Any>) {
        // With a null list the method returns before any visibility is set, so the views keep
        // whatever state they already had.
        val categoryList = item.categoryList ?: return

        val size = categoryList.size
        // For example, 5 categories show the first pair and 6 show the second.
        binding.viewpagerOne.visibility = if (size > 5) View.GONE else View.VISIBLE
        binding.cardViewOne.visibility = if (size > 5) View.GONE else View.VISIBLE
        binding.viewpagerTwo.visibility = if (size > 5) View.VISIBLE else View.GONE
        binding.cardViewTwo.visibility = if (size > 5) View.VISIBLE else View.GONE

        if (size > 5) {
            binding.viewpagerTwo.adapter = MViewPagerAdapter(categoryList, 10, ActivityUtils.getTopActivity())
        } else {
            binding.viewpagerOne.adapter = MViewPagerAdapter(categoryList, 10, ActivityUtils.getTopActivity())
        }
    }

    override fun layoutId(): Int  = R.layout.item_store_second_category
}
