/*
 * Runs the buying path against the test backend: goods detail and favourite, the spec dialog, and
 * order submission with its refusals. Each test signs in, opens screens through XRouter with the
 * application context and picks up the new activity with nextActivity. tap() spaces clicks in
 * wall-clock time.
 */
package com.zenmelix.mystery.box.ui.store

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivotec.xrouter.XRouter
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsDetailBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.address.vm.AddressViewModel
import com.zenmelix.mystery.box.ui.store.dialog.SelectSpecDialog
import com.zenmelix.mystery.box.ui.store.vm.StoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs: goods detail with favourite, buy with a spec, submit order left unpaid; the order checks. */
@RunWith(RobolectricTestRunner::class)
class GoodsOrderTest {

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
    }

    private fun Activity.tap(id: Int) {
        // A real sleep, because the app spaces repeat clicks on one view by wall-clock time.
        Thread.sleep(310)
        findViewById<View>(id).performClick()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun detailTogglesFavouriteAndBuysWithSpecLeftUnpaid() {
        val user = loginAs()
        // A default address must exist first; the submit screen later shows its recipient name.
        val address = AddressViewModel().apply { createAddress(user.id, "上海", "人民路1号", "张三", "13900000001", true) }
        waitFor { address.createAddressLiveData.value != null }
        XRouter.getInstance().goodsDetailActivity().setGoodsId(13).launch(RuntimeEnvironment.getApplication())
        val detail = nextActivity<GoodsDetailActivity>()
        waitFor { detail.text(R.id.tvGoodsName) == "潮牌卫衣" }
        assertEquals("¥159.00", detail.text(R.id.tvGoodsPrice))

        detail.tap(R.id.collectGroup)
        waitFor { detail.text(R.id.tvCollect) == "已收藏" }
        // A separate detail fetch confirms that the favourite was stored on the server, not just
        // shown.
        val check = StoreViewModel().apply { getGoodsDetail(13) }
        waitFor { check.goodsDetailLiveData.value?.data?.favorite == 1 }

        detail.tap(R.id.buyNow)
        // The spec dialog is a child of the fragment tagged GoodsDetailFragment and carries that
        // same tag.
        val dialog = detail.supportFragmentManager.findFragmentByTag("GoodsDetailFragment")!!
            .childFragmentManager.findFragmentByTag("GoodsDetailFragment") as SelectSpecDialog
        val specs = dialog.requireView().findViewById<RecyclerView>(R.id.mRecycleView)
        // Measure and layout give the list bounds so it creates view holders; without them
        // findViewHolderForAdapterPosition returns null.
        specs.measure(0, 0)
        specs.layout(0, 0, 1080, 1920)
        // Goods 13 is seeded with two colours and four sizes; the test expects 8 entries.
        assertEquals(8, specs.adapter!!.itemCount)
        specs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // jia raises the count from 1 to 2 before confirming.
        dialog.requireView().findViewById<View>(R.id.jia).performClick()
        dialog.requireView().findViewById<View>(R.id.ok).performClick()

        val submit = nextActivity<FragmentActivity>()
        waitFor { submit.text(R.id.tvReceiveName) == "张三" }
        assertEquals("2", submit.text(R.id.tvGoodsCount))
        // Two at 159 each: 2 × 159 = 318.
        assertEquals("¥318.0", submit.text(R.id.TvPayPrice))
        submit.tap(R.id.buyNow)
        // The test expects payment to fail here and the order screen to open, with the order left
        // unpaid.
        waitFor { toast() == "支付失败~" }
        assertEquals("com.zenmelix.mystery.box.ui.order.OrderActivity", shadowOf(submit).nextStartedActivity.component!!.className)
    }

    @Test
    fun submitWithoutAddressOrBelowOneIsRefused() {
        loginAs()
        // The bean is built in the test, so no detail screen is needed before submission.
        XRouter.getInstance().submitOrderActivity()
            .setGoodsDetailBean(GoodsDetailBean(banner = listOf(""), name = "星空宇航员手办", price = "69", id = 1))
            .setTransformGoods(TransformGoods()).launch(RuntimeEnvironment.getApplication())
        val submit = nextActivity<FragmentActivity>()
        waitFor { submit.findViewById<View>(R.id.no_address).visibility == View.VISIBLE }
        // Lowering the count from 1 is refused with a toast.
        submit.tap(R.id.jian)
        waitFor { toast() == "商品数量不能小于1" }
        submit.tap(R.id.buyNow)
        // With no address, submission stops at a toast.
        waitFor { toast() == "请先选择收货地址~" }
    }
}
