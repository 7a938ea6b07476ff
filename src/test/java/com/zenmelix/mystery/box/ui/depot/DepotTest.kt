/*
 * Tests the warehouse screen opened through XRouter. This class is registered on the default
 * EventBus, so the events the screen posts on its way out are collected in order. Prize and box
 * pages are filled through Warehouse helpers, and each tap is checked for the event sent, the
 * activity finishing and the result code. TransformViewModel's paging is checked on its own. A
 * pickup runs through spec choice, postage payment, the pay result screen, and the warehouse
 * reload once the submit screen's result is delivered.
 */
package com.zenmelix.mystery.box.ui.depot

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayAnswer
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.items
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.enums.DepotCommodityEnum
import com.zenmelix.mystery.box.event.OpenBoxFragmentEvent
import com.zenmelix.mystery.box.event.TransferFragmentEvent
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsSpecBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.depot.Warehouse.fragment
import com.zenmelix.mystery.box.ui.depot.Warehouse.list
import com.zenmelix.mystery.box.ui.depot.Warehouse.press
import com.zenmelix.mystery.box.ui.depot.Warehouse.tap
import com.zenmelix.mystery.box.ui.depot.Warehouse.text
import com.zenmelix.mystery.box.ui.depot.adapter.DepotStateBean
import com.zenmelix.mystery.box.ui.depot.fragment.DepotCommodityFragment
import com.zenmelix.mystery.box.ui.depot.fragment.DepotTribeFragment
import com.zenmelix.mystery.box.ui.store.PayResultActivity
import com.zenmelix.mystery.box.ui.store.dialog.SelectSpecDialog
import com.zenmelix.mystery.box.ui.transform.vm.TransformViewModel
import com.brivotec.xrouter.XRouter
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs: the warehouse's prizes with their status chips, its boxes, picking a prize up (spec, postage paid). */
@RunWith(RobolectricTestRunner::class)
class DepotTest {

    /**
     * Holds every event the two subscribers receive, in arrival order, and events.single() fails
     * unless exactly one arrived.
     */
    private val events = mutableListOf<Any>()

    @Subscribe fun on(e: TransferFragmentEvent) { events += e }
    @Subscribe fun on(e: OpenBoxFragmentEvent) { events += e }

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
        loginAs()
        // Registered before any screen opens so no posted event is missed, and tearDown must
        // unregister it because EventBus keeps registered subscribers.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        PayAnswer.unpaid()
    }

    private fun depot(): DepotActivity {
        XRouter.getInstance().depotActivity().launch(RuntimeEnvironment.getApplication())
        return nextActivity()
    }

    @Test
    fun prizesWithStatusChipsReplaceAndOpenBox() {
        val prizes = Warehouse.prizes(2)
        val depot = depot()
        val page = depot.fragment<DepotCommodityFragment>()
        val list = page.list()
        waitFor { list.items<RepositoryGoods>().size == 2 }
        assertEquals(prizes.map { it.id }, list.items<RepositoryGoods>().map { it.id })
        val chips = page.requireView().findViewById<RecyclerView>(R.id.statusRecyclerView)
        // The chip row lists every DepotCommodityEnum value in declaration order.
        assertEquals(DepotCommodityEnum.values().toList(), chips.items<DepotStateBean>().map { it.status })

        // Tapping replace on the first prize posts one TransferFragmentEvent keyed by that prize's
        // id and closes the warehouse.
        list.tap(0, R.id.replace)
        assertEquals(prizes[0].id, (events.single() as TransferFragmentEvent).key_of_goods)
        assertTrue(depot.isFinishing)

        chips.tap(1) // 已提货: nothing picked up yet
        waitFor { list.items<RepositoryGoods>().isEmpty() }
        page.requireView().findViewById<View>(R.id.transform_open_box).performClick()
        // With the list empty, the open-box button sets RESULT_OK on the warehouse.
        assertEquals(Activity.RESULT_OK, shadowOf(depot).resultCode)
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        runBlocking {
            val home = RetrofitClient.homeService()
            // Each round settles one payBox(1, 10) order through PayAnswer.notify and then makes
            // ten payBox(1, 1) calls. Two rounds leave enough prizes for two full pages of 10.
            repeat(2) {
                PayAnswer.notify(PORT, home.payBox(1, 10).data!!.orderInfo)
                repeat(10) { home.payBox(1, 1) }
            }
        }
        val vm = TransformViewModel()
        vm.refreshRepositoryGoods()
        waitFor { vm.refreshLiveData.value?.size == 10 }
        val token = UserPreference.token
        // With the token cleared, load-more fails. The retry after the token is restored must
        // fetch the same second page rather than skip past it, so it again returns 10 items.
        UserPreference.reset()
        vm.loadMoreRepositoryGoods()
        waitFor { vm.errorLiveData.value != null }
        UserPreference.saveToken(token)
        vm.loadMoreRepositoryGoods()
        waitFor { vm.loadMoreLiveData.value != null }
        assertEquals(10, vm.loadMoreLiveData.value!!.size)
    }

    @Test
    fun boxTapReturnsHomeWithThatBox() {
        // Zero prizes but boxId 2, so the box page shows one row, and tapping it must post that
        // box's id.
        Warehouse.prizes(0, boxId = 2)
        val depot = depot()
        val list = depot.fragment<DepotTribeFragment>().list()
        waitFor { list.adapter!!.itemCount == 1 }
        list.tap(0)
        assertEquals(2, (events.single() as OpenBoxFragmentEvent).boxId)
        assertTrue(depot.isFinishing)
    }

    @Test
    fun pickUpNeedsSpecPaysPostageAndLeavesWarehouse() {
        val prize = Warehouse.prizeWithSpecs()
        Warehouse.address()
        val depot = depot()
        val list = depot.fragment<DepotCommodityFragment>().list()
        waitFor { list.items<RepositoryGoods>().firstOrNull()?.id == prize.id }
        // Picking up opens SelectSpecDialog under the tag "DepotCommodityFragment", and confirming
        // before a spec is chosen is refused with a toast.
        list.tap(0, R.id.packed)

        val sheet = depot.supportFragmentManager.findFragmentByTag("DepotCommodityFragment") as SelectSpecDialog
        val ok = sheet.requireView().findViewById<View>(R.id.ok)
        ok.performClick()
        waitFor { toast() == "请先选择商品规格" }
        val specs = sheet.requireView().findViewById<RecyclerView>(R.id.mRecycleView)
        // Spec row 1 is chosen, and its specification string is what the created order must carry.
        specs.tap(1)
        ok.press()

        val submit = nextActivity<FragmentActivity>()
        waitFor { submit.text(R.id.tvReceiveName) == "张三" }
        // The submit screen charges the prize's logistics price as postage, shown with a ¥ prefix.
        assertEquals("¥${prize.logisticsPrice}", submit.text(R.id.TvPayPrice))
        // The paid answer is set before buyNow, so the payment succeeds and the submit screen
        // finishes.
        PayAnswer.paid(PORT)
        submit.findViewById<View>(R.id.buyNow).press()
        waitFor { submit.isFinishing }
        assertEquals("提货成功,请等待发货！", nextActivity<PayResultActivity>().text(R.id.tvPayRes))

        val order = runBlocking { RetrofitClient.userService().fetcherOderList(UserPreference.getUser().id, 5, 1) }.data!!.single()
        val spec = specs.items<GoodsSpecBean>()[1].specification
        // The order must have payType 1 and status 1, carry the chosen spec, and use the logistics
        // price as postage, and the prize moves to warehouse status 2.
        assertEquals(listOf(1, 1, spec, prize.logisticsPrice.toDouble()), listOf(order.payType, order.status, order.specification, order.postage))
        assertEquals(listOf(prize.id), Warehouse.stock(2).map { it.id })
        // the finished order screen answers the warehouse's request 102
        shadowOf(depot).receiveResult(submit.intent, shadowOf(submit).resultCode, shadowOf(submit).resultIntent)
        // The reload that follows that result drops the picked-up prize from the list.
        waitFor { list.items<RepositoryGoods>().none { it.id == prize.id } }
    }
}
