/*
 * Sets up the record screen. The back icon finishes the activity, a RecordPagerAdapter built from
 * this activity and its fragment manager fills the pager, and the tab layout takes its tabs from
 * that pager, so the tab titles come from the adapter's pages.
 */
package com.zenmelix.mystery.box.ui.transform.record

import android.os.Bundle
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityRecordLayoutBinding
import com.zenmelix.mystery.box.ui.order.adapter.RecordPagerAdapter
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.annotation.XPath

/**
 * 兑换记录: one RecordFragment per record status, as tabs.
 */
@XPath
class RecordActivity : AppViewModelActivity() {

    private val binding by lazy {
        ActivityRecordLayoutBinding.bind(findViewById(R.id.rootView))
    }

    override fun layoutId() = R.layout.activity_record_layout

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.leftIcon.click { finish() }
        binding.viewPager.adapter = RecordPagerAdapter(this, supportFragmentManager)
        binding.tab.setupWithViewPager(binding.viewPager)
    }
}
