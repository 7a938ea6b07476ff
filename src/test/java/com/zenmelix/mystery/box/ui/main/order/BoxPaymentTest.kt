/*
 * Robolectric tests of paying for boxes in BoxOrderActivity, the draw animation in
 * ResultAnimateActivity, and ShowOrderResultActivity. setUp pauses frames, sets up the backend and
 * logs in. tearDown puts PayAnswer back to unpaid, so a paid setting cannot carry over into the
 * next test. payThreeBoxes() takes the first box from the server, launches the order screen
 * through XRouter with price selection 1, and taps pay. Whether payment succeeds depends only on
 * whether the test called PayAnswer.paid first. until() moves the main looper 100 ms before each
 * check, so that delays and paused frames can run.
 */
package com.zenmelix.mystery.box.ui.main.order

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alipay.sdk.app.PayAnswer
import com.brivotec.xrouter.XRouter
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.visibleTexts
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.ui.depot.DepotActivity
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs: buying N boxes and paying; the draw animation and the result. */
@RunWith(RobolectricTestRunner::class)
class BoxPaymentTest {

    /**
     * Read on each use, so it always returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Frames wait for the clock instead of moving it (the screens animate forever).
        ShadowChoreographer.setPaused(true)
        backend()
        loginAs()
    }

    @After
    fun tearDown() = PayAnswer.unpaid()

    /**
     * Loads the box list through a new view model and returns the first box.
     */
    private fun box(): Box {
        val vm = MainHomeViewModel()
        vm.fetchBoxList()
        until { vm.boxListLiveData.value != null }
        return vm.boxListLiveData.value!![0]
    }

    /** Lets the app's delays (and frames, see setUp) pass, 100 ms a step, until [condition] holds. */
    private fun until(condition: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /**
     * Lists every dialog shown during the test, not only the ones still open, so a count of alerts
     * includes earlier dialogs.
     */
    private fun alerts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun payThreeBoxes(): BoxOrderActivity {
        val box = box()
        // Selection 1 buys three boxes: after one draw, the result screen shows 2 left.
        XRouter.getInstance().boxOrderActivity().setBox(box).setBoxPrice(box.priceSelections[1]).launch(app)
        return nextActivity<BoxOrderActivity>().also { it.findViewById<View>(R.id.submit_order_pay).performClick() }
    }

    @Test
    fun unpaidOffersOneRetryThenCloses() {
        val order = payThreeBoxes()
        // Without PayAnswer.paid, the payment fails and an alert offers a retry.
        until { alerts().isNotEmpty() }
        assertEquals("支付失败，请重试！", alerts()[0].message())
        alerts()[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { order.isFinishing }
        // The retry fails too, and the screen then closes without a second alert, so exactly one
        // alert was ever shown.
        assertEquals(1, alerts().size)
    }

    @Test
    fun paidBoxesAreDrawnWithTheAnimationAndShownOpenAgainAndWarehouse() {
        // Set before paying so the backend treats this order as paid.
        PayAnswer.paid(PORT)
        val order = payThreeBoxes()
        until { order.isFinishing }
        val animate = nextActivity<ResultAnimateActivity>()
        assertTrue("立即开启" in visibleTexts(animate))
        // Tapping open loads the GIF into animate_view. The screen finishes only after the GIF has
        // played.
        animate.findViewById<View>(R.id.animate_open_box).performClick()
        val gif = animate.findViewById<ImageView>(R.id.animate_view)
        until { gif.visibility == View.VISIBLE && gif.drawable != null }
        // Robolectric's windows report themselves hidden: the GIF is shown as a screen would.
        gif.drawable.setVisible(true, true)
        until { animate.isFinishing }

        val result = nextActivity<ShowOrderResultActivity>()
        // Three bought minus one opened leaves 2.
        assertEquals(2, result.boxCount.count)
        assertTrue(animate.boxGoods!!.name in visibleTexts(result))
        result.findViewById<View>(R.id.order_result_open_again).performClick()
        // Opening again asks for confirmation and names the boxes left. Confirming draws another,
        // bringing the count from 2 to 1.
        assertEquals("您还剩2个，确定再开吗？", alerts().last().message())
        alerts().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { result.boxCount.count == 1 }

        // The warehouse button closes the result screen and starts DepotActivity.
        result.findViewById<View>(R.id.order_result_goto_my_repository).performClick()
        assertTrue(result.isFinishing)
        assertEquals(DepotActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun openAgainWithNoneLeftSaysAllOpened() {
        // The result screen is launched directly, with no payment and no boxes left.
        XRouter.getInstance().showOrderResultActivity().setBox(box()).setBoxCount(BoxCount(1, 0))
            .setBoxGoods(BoxGoods(name = "奖品")).launch(app)
        val result = nextActivity<ShowOrderResultActivity>()
        result.findViewById<View>(R.id.order_result_open_again).performClick()
        assertEquals("您的盒子已全部打开", alerts().last().message())
        alerts().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming the "all opened" alert, the screen finishes within 100 ms of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(result.isFinishing)
    }
}
