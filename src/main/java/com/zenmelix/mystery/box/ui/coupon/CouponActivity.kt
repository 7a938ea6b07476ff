/*
 * Shows the coupons as tabs, one page per coupon status, under a title bar whose back icon closes
 * the screen.
 */
package com.zenmelix.mystery.box.ui.coupon

import android.os.Bundle
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityCouponLayoutBinding
import com.zenmelix.mystery.box.ui.order.adapter.CouponPagerAdapter
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.annotation.XPath

/**
 * 我的票券: one CouponFragment per coupon status, as tabs.
 */
@XPath
class CouponActivity : AppViewModelActivity() {

    private val binding by lazy {
        // The binding is resolved from the rootView already on screen, so it works only once the
        // layout from layoutId() is set as the content view.
        ActivityCouponLayoutBinding.bind(findViewById(R.id.rootView))
    }

    override fun layoutId() = R.layout.activity_coupon_layout

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.leftIcon.click { finish() }
        binding.viewPager.adapter = CouponPagerAdapter(this, supportFragmentManager)
        // Runs after the adapter is set, because setupWithViewPager builds the tabs from the
        // adapter's pages and titles.
        binding.tab.setupWithViewPager(binding.viewPager)
    }
}
