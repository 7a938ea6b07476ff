/*
 * Order screen that shows order lists in tabbed ViewPager pages. initView registers with EventBus,
 * wires the back icon and the error and loading observers from OrderViewModel, attaches the pager
 * adapter to the tabs, and records a tracking event. A RefreshOrderEvent received on the main
 * thread refreshes every page. onDestroy unregisters, which balances the registration in initView.
 */
package com.zenmelix.mystery.box.ui.order

import android.os.Bundle

import androidx.activity.viewModels

import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityOrderLayoutBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.RefreshOrderEvent
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.ui.order.adapter.SectionsPagerAdapter
import com.zenmelix.mystery.box.ui.order.vm.OrderViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.annotation.XPath
import com.reyun.tracking.sdk.Tracking

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@XPath
class OrderActivity : AppViewModelActivity() {
    override fun layoutId() = R.layout.activity_order_layout

    /**
     * This binds to the already inflated root with id toot_view instead of inflating a new one.
     * The first access must therefore come after the layout is set, or the lookup finds no view
     * and bind fails.
     */
    private val binding: ActivityOrderLayoutBinding by lazy {
        ActivityOrderLayoutBinding.bind(findViewById(R.id.toot_view))
    }

    private val orderViewModel: OrderViewModel by viewModels()

    /**
     * This stays null until initView runs, and the event handler skips the refresh while it is
     * null.
     */
    private var sectionsPagerAdapter: SectionsPagerAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        binding.boxOrderTitle.leftIcon.click {
            finish()
        }
        setupError(orderViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(orderViewModel.loadingLiveData)
        sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        binding.viewPager.adapter = sectionsPagerAdapter
        binding.tab.setupWithViewPager(binding.viewPager)
        // Up to three pages on each side of the current one stay alive instead of the default one,
        // so their fragments survive tab switches.
        binding.viewPager.offscreenPageLimit = 3
        Tracking.setEvent(TrackEventEnum.GOTO_UCENTER_ORDER.eventName)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAllFragment(event: RefreshOrderEvent) {
        sectionsPagerAdapter?.run {
            // Every page is refreshed, not just the visible one.
            for (element in 0 until count) {
                getItem(element).refreshData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }

}
