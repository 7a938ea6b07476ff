/*
 * Supplies a four-page pager of record fragments, one per tab title. Each position p builds
 * RecordFragment.newFragment(p + 1), so the first tab gets argument 1 and the last gets 4.
 */
package com.zenmelix.mystery.box.ui.order.adapter

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.ui.transform.record.RecordFragment

/**
 * 记录分页适配器
 */
class RecordPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val TAB_TITLES = arrayOf(
        R.string.tab_record_text_1,
        R.string.tab_record_text_2,
        R.string.tab_record_text_3,
        R.string.tab_record_text_4
    )

    override fun getItem(position: Int): Fragment {

        var index = position + 1
        Log.d("WY+", "运行第几次：$index")

        return RecordFragment.newFragment(index)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        // Must match the four entries of TAB_TITLES, because getPageTitle indexes that array
        // directly with the position.
        return 4
    }
}
