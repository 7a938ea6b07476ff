package com.zenmelix.mystery.box.ui.main.pager

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager.OnPageChangeListener whose callbacks all do nothing, so callers override only
 * onPageSelected.
 */
open class SimplePageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
