/*
 * Feeds a view pager with two pages. getCount fixes the count at 2, and getItem builds a new
 * DepotCommodityFragment for page 0 or a DepotTribeFragment for page 1. getItemPosition maps a
 * live fragment back to its page by its type. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible page reach the resumed state.
 */
package com.mitatia.wms.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zenmelix.mystery.box.ui.depot.fragment.DepotCommodityFragment
import com.zenmelix.mystery.box.ui.depot.fragment.DepotTribeFragment

class CheckOrderDetailAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val UN_CHECK = 0
        const val CHECKED = 1
        const val DIFFERENCE = 2
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> DepotCommodityFragment.newFragment()
            1 -> DepotTribeFragment.newFragment()
            else -> throw IllegalArgumentException("无效参数 $position")
        }
    }

    override fun getItemPosition(any: Any): Int {

        // Returning a fixed index rather than POSITION_NONE keeps the existing fragment when
        // notifyDataSetChanged runs.
        return when (any) {
            is DepotCommodityFragment -> 0
            is DepotTribeFragment -> 1
            else -> super.getItemPosition(any)
        }
    }
}
