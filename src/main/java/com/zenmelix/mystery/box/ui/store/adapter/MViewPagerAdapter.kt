/*
 * Builds each page of the store's category pager by hand. instantiateItem takes this page's slice
 * of categoryList, splits it into rows of COLUMNS cells and adds the page to the container.
 * destroyItem removes that same view. The page view is also the key object, which isViewFromObject
 * compares by identity. No view is recycled: the pager gets a freshly inflated page each time it
 * asks.
 */
package com.zenmelix.mystery.box.ui.store.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.LayoutStoreSecondCategoryItemBinding
import com.zenmelix.mystery.box.event.StoreSecondCategoryClickEvent
import com.zenmelix.mystery.box.network.bean.store.SecondCategory
import com.zenmelix.mystery.box.utils.click
import org.greenrobot.eventbus.EventBus

/**
 * Pages the second categories of the store, [pageSize] per page in rows of five. A tap posts
 * StoreSecondCategoryClickEvent with [activity] as master, so only the store fragment of that
 * activity opens the search.
 */
class MViewPagerAdapter(
    private val categoryList: List<SecondCategory>,
    private val pageSize: Int,
    private val activity: Activity?
) : PagerAdapter() {

    companion object {
        const val COLUMNS = 5
    }

    /**
     * Rounds the page count up. With pageSize 10, 11 categories give (11 + 9) / 10 = 2 pages and
     * an empty list gives 0. pageSize must be above 0.
     */
    override fun getCount() = (categoryList.size + pageSize - 1) / pageSize

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // With pageSize 10, page 1 takes items 10 to 19; the last page may hold fewer.
        val pageItems = categoryList.drop(position * pageSize).take(pageSize)
        pageItems.chunked(COLUMNS).forEach { rowItems ->
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            for (index in 0 until COLUMNS) {
                val binding = LayoutStoreSecondCategoryItemBinding.inflate(LayoutInflater.from(context), row, false)
                val item = rowItems.getOrNull(index)
                if (item == null) {
                    // An empty cell keeps the columns of a short row aligned with the rows above.
                    binding.root.visibility = View.INVISIBLE
                } else {
                    Glide.with(context).load(item.img).placeholder(R.drawable.bg_goods_placeholder)
                        .into(binding.ivCategoryImg)
                    binding.tvCategoryTitle.text = item.name
                    binding.categoryItem.click {
                        EventBus.getDefault().post(StoreSecondCategoryClickEvent(activity, item.id))
                    }
                }
                // A width of 0 with weight 1 splits the row into COLUMNS equal cells, empty cells
                // included.
                row.addView(binding.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            page.addView(row)
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the page that instantiateItem returned as its key.
        container.removeView(obj as View)
    }
}
