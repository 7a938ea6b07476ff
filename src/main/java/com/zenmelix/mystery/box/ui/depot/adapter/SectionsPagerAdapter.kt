package com.zenmelix.mystery.box.ui.depot.adapter

import android.content.Context
import android.util.Log

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.ui.depot.fragment.DepotCommodityFragment
import com.zenmelix.mystery.box.ui.depot.fragment.DepotTribeFragment

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    @StringRes
    private val TAB_TITLES = arrayOf(
        R.string.tab_depot_text_1,
        R.string.tab_depot_text_2,
    )

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        Log.d("WY+", "运行第几次：" + (position + 1))
        // Any position other than 0 or 1 falls back to a new commodity fragment.
        return when(position) {
            0 -> DepotCommodityFragment.newFragment()
            1 -> DepotTribeFragment.newFragment()
            else -> DepotCommodityFragment.newFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // TAB_TITLES has two entries, so positions outside 0..1 throw here.
        return context.resources.getString(TAB_TITLES[position])
    }

    /**
     * Keep this equal to the TAB_TITLES size and the cases in getItem.
     */
    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
