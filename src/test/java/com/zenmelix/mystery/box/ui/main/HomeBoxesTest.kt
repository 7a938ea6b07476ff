package com.zenmelix.mystery.box.ui.main

import android.Manifest
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PayAnswer
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.visibleTexts
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.event.OpenBoxFragmentEvent
import com.zenmelix.mystery.box.ui.main.box.BoxDetailActivity
import com.zenmelix.mystery.box.ui.main.dialog.BoxPaymentDialog
import com.zenmelix.mystery.box.ui.main.order.BoxOrderActivity
import com.zenmelix.mystery.box.ui.main.order.ResultAnimateActivity
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import com.zenmelix.mystery.box.ui.store.GoodsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Jobs: the home boxes, opening an owned box / choosing how many to buy, the box detail. */
@RunWith(RobolectricTestRunner::class)
class HomeBoxesTest {

    @Before
    fun setUp() {
        // Frames wait for the clock instead of moving it (the home page animates forever).
        ShadowChoreographer.setPaused(true)
        backend()
        loginAs()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.price() = findViewById<TextView>(R.id.home_page_box_price).text.toString()

    /** Moves the clock: the home page animates forever, so frames wait for it (see setUp). */
    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    private fun until(condition: () -> Boolean) = waitFor { idle(); condition() }

    /** The app's clicks ignore a second tap on one view within 300 ms. */
    private fun tap(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
        idle()
    }

    @Test
    fun anOwnedBoxIsDrawnByThePayButton() {
        val vm = MainHomeViewModel()
        vm.fetchBoxList()
        until { vm.boxListLiveData.value != null }
        vm.payBox(vm.boxListLiveData.value!![0], 1)
        until { vm.payBoxLiveData.value != null }
        PayAnswer.notify(PORT, vm.payBoxLiveData.value!!.orderInfo)

        val main = home()
        until { main.price().isNotEmpty() }
        EventBus.getDefault().post(OpenBoxFragmentEvent(1))
        until { main.price() == "￥29.90/个" }
        tap(main.findViewById(R.id.home_page_pay_box))
        until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val animate = nextActivity<ResultAnimateActivity>()
        assertEquals(0, animate.boxCount.count)
        assertTrue(animate.boxGoods!!.name.isNotEmpty())
        assertEquals(View.VISIBLE, animate.findViewById<View>(R.id.animate_view).visibility)
    }

}
