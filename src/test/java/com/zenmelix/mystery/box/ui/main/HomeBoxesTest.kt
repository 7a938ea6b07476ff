/*
 * Robolectric tests of the home page's box pager, the buy dialog, opening a box the user already
 * owns, and the box detail screen. setUp pauses Choreographer frames, sets up the backend, logs in
 * and grants READ_PHONE_STATE before any screen is built. Because frames only run when the clock
 * moves, until() advances the main looper 100 ms before every check. tap() sleeps past the app's
 * click debounce and idles the looper both before and after the click. The asserted prices show
 * that the first box in the list costs 29.90 and the second 59.00.
 */
package com.zenmelix.mystery.box.ui.main

import android.Manifest
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PayAnswer
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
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

    /**
     * Builds MainActivity through its full lifecycle; the box list then arrives only as the looper
     * clock is moved.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.price() = findViewById<TextView>(R.id.home_page_box_price).text.toString()

    /** Moves the clock: the home page animates forever, so frames wait for it (see setUp). */
    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * Without idle() inside the poll, a paused frame would keep holding back the looper's other
     * messages, and the condition could never become true.
     */
    private fun until(condition: () -> Boolean) = waitFor { idle(); condition() }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** The app's clicks ignore a second tap on one view within 300 ms of the wall clock. */
    private fun tap(view: View) {
        // First, a real 310 ms sleep clears the debounce. Then one second of looper time flushes
        // pending frames and messages before the click. The idle() afterwards lets the click's own
        // work run before the test reads any state.
        Thread.sleep(310)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
        idle()
    }

    @Test
    fun boxesFollowArrowsAndTheBuyDialogNeedsTheAgreement() {
        val main = home()
        // Laid out by hand and tapped before the looper lets the server's list in: nothing selected.
        main.window.decorView.run { measure(exactly(480), exactly(800)); layout(0, 0, 480, 800) }
        main.findViewById<View>(R.id.home_page_pay_box).performClick()
        assertEquals("请选盒子", toast())
        // A non-empty price means the server's list has arrived and a box is selected.
        until { main.price().isNotEmpty() }
        val pager = main.findViewById<ViewPager>(R.id.home_pager)
        // Three left taps end on item 0, the 29.90 box. One right tap then lands on item 1, the
        // 59.00 box.
        repeat(3) { tap(main.findViewById(R.id.home_page_left_arrow)) }
        assertEquals(0, pager.currentItem)
        assertEquals("￥29.90/个", main.price())
        tap(main.findViewById(R.id.home_page_right_arrow))
        assertEquals(1, pager.currentItem)
        assertEquals("￥59.00/个", main.price())

        // The buy dialog shows the price of the box currently on the pager.
        tap(main.findViewById(R.id.home_page_pay_box))
        val dialog = ShadowDialog.getLatestDialog() as BoxPaymentDialog
        assertEquals("59.00", dialog.findViewById<TextView>(R.id.payment_one_current_price).text.toString())
        // Buying three boxes is refused with a toast until the agreement box is checked; the
        // dialog stays open.
        tap(dialog.findViewById(R.id.payment_three_box))
        assertEquals("同意用户协议后方可购买", toast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<CheckBox>(R.id.payment_agree_user_agreement).isChecked = true
        tap(dialog.findViewById(R.id.payment_three_box))
        assertFalse(dialog.isShowing)
        val order = nextActivity<BoxOrderActivity>()
        // Once the dialog closes, BoxOrderActivity opens with a count of 3, and the screen shows
        // "X3".
        assertEquals(3, order.boxPrice.count)
        assertTrue("X3" in visibleTexts(order))
    }

    @Test
    fun theTabbedHomePageBuysTheBoxShown() {
        // The theme is set on the built activity before setup(), so it is in place when
        // MainTabFragment inflates its views into android.R.id.content.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val page = MainTabFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val pager = page.requireView().findViewById<ViewPager>(R.id.home_pager)
        // Waits until the pager's adapter has more than one box. The page then stands on item 1,
        // and the buy dialog prices that box at 59.00.
        until { (pager.adapter?.count ?: 0) > 1 }
        assertEquals(1, pager.currentItem)
        tap(page.requireView().findViewById(R.id.home_page_pay_box))
        val dialog = ShadowDialog.getLatestDialog() as BoxPaymentDialog
        assertEquals("59.00", dialog.findViewById<TextView>(R.id.payment_one_current_price).text.toString())
    }

    @Test
    fun anOwnedBoxIsDrawnByThePayButton() {
        // Buys one unit of the first box through the view model, with no screen involved.
        // PayAnswer.notify then reports the order as paid to the backend, so the user owns one box
        // before the home page opens.
        val vm = MainHomeViewModel()
        vm.fetchBoxList()
        until { vm.boxListLiveData.value != null }
        vm.payBox(vm.boxListLiveData.value!![0], 1)
        until { vm.payBoxLiveData.value != null }
        PayAnswer.notify(PORT, vm.payBoxLiveData.value!!.orderInfo)

        val main = home()
        until { main.price().isNotEmpty() }
        // Posting the event with 1 moves the home page to the box priced 29.90, the one bought
        // above.
        EventBus.getDefault().post(OpenBoxFragmentEvent(1))
        until { main.price() == "￥29.90/个" }
        // With a box owned, the pay button draws it at once and starts ResultAnimateActivity
        // instead of opening the dialog.
        tap(main.findViewById(R.id.home_page_pay_box))
        until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val animate = nextActivity<ResultAnimateActivity>()
        // The one box bought has been drawn, so no boxes are left, and the result carries a prize
        // with a name.
        assertEquals(0, animate.boxCount.count)
        assertTrue(animate.boxGoods!!.name.isNotEmpty())
        assertEquals(View.VISIBLE, animate.findViewById<View>(R.id.animate_view).visibility)
    }

    @Test
    fun boxDetailListsOddsAndGoodsAndSendsBackToBuyWhenNoneOwned() {
        val main = home()
        until { main.price().isNotEmpty() }
        // The goods list is read from the home fragment's own view model, so the detail count can
        // be checked against it.
        val home = main.supportFragmentManager.fragments.first { it is MainHomeFragment }
        val vm = ViewModelProvider(home)[MainHomeViewModel::class.java]
        until { vm.goodsListLiveData.value != null }
        tap(main.findViewById(R.id.goods_logo))
        val detail = nextActivity<BoxDetailActivity>()
        val list = detail.findViewById<RecyclerView>(R.id.box_detail_list)
        // The detail list holds every goods item plus 3 further rows.
        assertEquals(vm.goodsListLiveData.value!!.size + 3, list.adapter!!.itemCount)
        assertTrue(visibleTexts(detail).contains(detail.box.name))

        // Scrolls to position 2 and idles so that a view holder exists there before it is tapped.
        // That row opens GoodsDetailActivity.
        list.scrollToPosition(2)
        idle()
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(GoodsDetailActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // Scrolls back to the top so the header's open button is on screen.
        list.scrollToPosition(0)
        idle()
        tap(detail.findViewById(R.id.detail_header_btn_open))
        // With no box owned, opening gives a toast, finishes the detail screen and shows the buy
        // dialog instead.
        assertEquals("请先购买在开启", toast())
        assertTrue(detail.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog() is BoxPaymentDialog)
    }
}
