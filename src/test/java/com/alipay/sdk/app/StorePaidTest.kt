/*
 * Runs a whole store purchase against the backend replacement. It logs in a fresh user, creates a
 * default address, and makes PayTask answer as paid, notifying the backend. It then opens
 * submit-order for a fixed goods item, taps buy, and checks the pay result screen, its
 * recommendations and both of its navigation buttons.
 */
package com.alipay.sdk.app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivotec.xrouter.XRouter
import com.zenmelix.mystery.box.AppTestSupport
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.visibleTexts
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.address.vm.AddressViewModel
import com.zenmelix.mystery.box.ui.store.PayResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs: a store order paid (the provider notifies the backend) reaches the pay result with recommendations. */
@RunWith(RobolectricTestRunner::class)
class StorePaidTest {

    @After
    fun tearDown() {
        // PayTask.answer is static, so it is reset here to keep the paid answer from reaching
        // later tests.
        PayAnswer.unpaid()
    }

    @Test
    fun paidOrderShowsPayResultWithRecommendations() {
        backend()
        // Clears stored user state so that only the token and user saved by loginAs are present.
        UserPreference.reset()
        val user = loginAs()
        val address = AddressViewModel().apply { createAddress(user.id, "上海", "人民路1号", "张三", "13900000001", true) }
        // The address is created asynchronously. Waiting for its answer ensures the submit screen
        // can load it as the default.
        waitFor { address.createAddressLiveData.value != null }
        PayAnswer.paid(AppTestSupport.PORT)

        XRouter.getInstance().submitOrderActivity()
            .setGoodsDetailBean(GoodsDetailBean(banner = listOf(""), name = "星空宇航员手办", price = "69", category = 11, id = 1))
            .setTransformGoods(TransformGoods()).launch(RuntimeEnvironment.getApplication())
        val submit = nextActivity<FragmentActivity>()
        // The recipient name appearing shows that the submit screen has loaded the address created
        // above.
        waitFor { submit.findViewById<TextView>(R.id.tvReceiveName).text == "张三" }
        Thread.sleep(310)
        submit.findViewById<View>(R.id.buyNow).performClick()
        // The submit screen finishing is the sign that payment went through and it moved on.
        waitFor { submit.isFinishing }

        val result = nextActivity<PayResultActivity>()
        val list = result.findViewById<RecyclerView>(R.id.refresh_list)
        // The recommendations list must fill to exactly two rows before the texts are checked.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // A price of "69" in the goods detail is shown as "¥69.0" on the result screen.
        assertTrue(visibleTexts(result).containsAll(listOf("支付成功,请等待发货！", "¥69.0")))
        Thread.sleep(310)
        result.findViewById<View>(R.id.tvBackHome).performClick()
        // Reading nextStartedActivity consumes it, so the next assertion sees only the activity
        // that the order tap starts.
        assertEquals("com.zenmelix.mystery.box.ui.main.MainActivity", shadowOf(result).nextStartedActivity.component!!.className)
        Thread.sleep(310)
        result.findViewById<View>(R.id.tvShowOrder).performClick()
        assertEquals("com.zenmelix.mystery.box.ui.order.OrderActivity", shadowOf(result).nextStartedActivity.component!!.className)
    }
}
