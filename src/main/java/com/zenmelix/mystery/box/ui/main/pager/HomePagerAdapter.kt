/*
 * Shows one BoxBubbleView per Box in a ViewPager and caches each view by page position so that
 * instantiateItem reuses it. addBoxList appends boxes and calls notifyDataSetChanged.
 * instantiateItem then detaches the cached view, binds its position and logo and forwards
 * goods-logo clicks to goodsLogoClickListener. startAnimation starts a page's bubbles and
 * destroyItem stops them, so a position must be instantiated before startAnimation is called for
 * it.
 */
package com.zenmelix.mystery.box.ui.main.pager

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.utils.click
import com.zenmelix.mystery.box.widget.bubble.BoxBubbleView

class HomePagerAdapter : PagerAdapter() {
    val boxList = arrayListOf<Box>()
    /**
     * Keyed by page position, and no entries are removed here, so a view outlives destroyItem and
     * is reused later.
     */
    private var bubbleViews: SparseArray<BoxBubbleView> = SparseArray()

    var goodsLogoClickListener: ((View) -> Unit)? = null

    fun clear() {
        boxList.clear()
    }

    fun addBoxList(boxList: List<Box>) {
        this.boxList.addAll(boxList)
        notifyDataSetChanged()
    }

    fun startAnimation(position: Int, boxGoodsList: List<BoxGoods>) {
        bubbleViews[position].start(boxGoodsList)
    }

    override fun getCount(): Int {
        return boxList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val bubbleView = bubbleViews[position] ?: BoxBubbleView(context).also {
            bubbleViews.put(position, it)
        }

        // A cached view may still belong to an old container, and addView on a view that already
        // has a parent throws IllegalStateException.
        if (bubbleView.parent is ViewGroup) {
            (bubbleView.parent as ViewGroup).removeView(bubbleView)
        }
        bubbleView.setPosition(position)
        bubbleView.loadLogo(boxList[position])

        bubbleView.goodsLogo.click {
            goodsLogoClickListener?.invoke(it)
        }
        container.addView(bubbleView)
        return bubbleView
    }

    //PagerAdapter是否要复用View等Object的规则
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    //PagerAdapter数据刷新时判断具体销毁哪个position对应的view等Object
    // 如果你不重写该方法，数据刷新时ViewPager会沿用默认的方式
    // 这样，即使执行了notifyDataSetChanged()方法，也不会有任何效果
    override fun getItemPosition(`object`: Any): Int {
        // Returns the key under which object is cached, for example 2 for the view stored at
        // position 2, or -1 when no cached view matches.
        var result = -1
        if (bubbleViews.size() > 0) {
            for (index in 0 until bubbleViews.size()) {
                val key = bubbleViews.keyAt(index)
                if (`object` == bubbleViews[key]) {
                    result = key
                }
            }
        }
        return result
    }

    //销毁由instantiateItem方法产生的数据对象
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is BoxBubbleView) {
            `object`.stop()
        }
        container.removeView(`object` as View?)
    }
}
