/*
 * Supplies the four order tabs, each an OrderFragment built with a fixed argument and cached by
 * position in fragmentMap. getItem checks the cache first, so a second call for the same position
 * returns the same instance instead of building a new one. getPageTitle and getCount use the same
 * four positions.
 */
package com.zenmelix.mystery.box.ui.order.adapter

import android.content.Context
import android.util.Log
import android.util.SparseArray

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.ui.order.OrderFragment

/**
 * 订单分页适配器
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragmentMap = SparseArray<OrderFragment>()

    private val TAB_TITLES = arrayOf(
        R.string.tab_text_1,
        R.string.tab_text_2,
        R.string.tab_text_3,
        R.string.tab_text_4
    )

    override fun getItem(position: Int): OrderFragment {
        var fragment = fragmentMap[position]
        val index = position + 1
        Log.d("WY+", "运行第几次：$index")
        if (fragment == null) {
            // The argument is not position + 1: positions 0, 1, 2 and 3 pass 0, 5, 2 and 3, so the
            // second tab gets 5.
            when (position) {
                0 -> fragment = OrderFragment.newFragment(0)
                1 -> fragment = OrderFragment.newFragment(5)
                2 -> fragment = OrderFragment.newFragment(2)
                3 -> fragment = OrderFragment.newFragment(3)
                else -> fragment = OrderFragment.newFragment(index)
            }
        }
        // A cached fragment is put again under its own key, which leaves the map unchanged.
        fragmentMap.put(position, fragment)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return 4
    }
}
