/*
 * Supplies a two-page pager of coupon fragments with string-resource tab titles. The pager calls
 * getCount for the page total, then getItem to build each page and getPageTitle for its label,
 * both with the same zero-based position, so TAB_TITLES and the count must stay the same length.
 */
package com.zenmelix.mystery.box.ui.order.adapter

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.ui.coupon.CouponFragment
import com.zenmelix.mystery.box.ui.order.OrderFragment

/**
 * 优惠券分页适配器
 */
class CouponPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val TAB_TITLES = arrayOf(
        R.string.tab_coupon_text_1,
        R.string.tab_coupon_text_2
    )

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        // The fragment argument counts from one: position 0 builds CouponFragment.newFragment(1)
        // and position 1 builds newFragment(2).
        val index = position + 1
        Log.d("WY+", "运行第几次：$index")
        when (position) {
            0 -> fragment = CouponFragment.newFragment(index)
            1 -> fragment = CouponFragment.newFragment(index)
            else -> fragment = OrderFragment.newFragment(index)
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return 2
    }
}
