/*
 * Hosts a tabbed screen whose pages come from SectionsPagerAdapter, with a back icon that closes
 * the activity. When the view is set up, it also sends a warehouse-visit event through the
 * tracking SDK.
 */
package com.zenmelix.mystery.box.ui.depot

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityDepotLayoutBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.ui.depot.adapter.SectionsPagerAdapter
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.annotation.XPath
import com.reyun.tracking.sdk.Tracking

@XPath
class DepotActivity: AppViewModelActivity() {
    companion object {
        const val GOODS_ID_KEY = "key_of_goods"
        const val REQUEST_CODE = 0x65
    }

    private val binding: ActivityDepotLayoutBinding by lazy { ActivityDepotLayoutBinding.bind(findViewById(R.id.toot_view)) }

    override fun layoutId(): Int {
        return R.layout.activity_depot_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.leftIcon.click {
            finish()
        }

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)

        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        // TabLayout builds its tabs from the pager adapter's page titles and keeps the selection
        // in sync both ways.
        binding.tab.setupWithViewPager(viewPager)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        viewPager.offscreenPageLimit = 3

        Tracking.setEvent(TrackEventEnum.GOTO_WAREHOUSE.eventName)
    }
}
