/*
 * Walks the prize-for-goods exchange from start to finish. Prizes are seeded, shown on the
 * exchange tab, chosen, and carried into the exchange store, whose rows show the extra amount due.
 * The goods detail, spec sheet and submit screen then lead to a submit that moves the prizes out
 * of the warehouse. Results are checked both on screen and through the backend's order and
 * transform-record lists. The second test covers each refusal: no prize chosen, no address, and a
 * chosen prize picked up elsewhere before the submit.
 */
package com.zenmelix.mystery.box.ui.depot

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.items
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.event.TransferFragmentEvent
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.network.bean.store.StoreHomeBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.depot.Warehouse.exchangeTab
import com.zenmelix.mystery.box.ui.depot.Warehouse.list
import com.zenmelix.mystery.box.ui.depot.Warehouse.press
import com.zenmelix.mystery.box.ui.depot.Warehouse.row
import com.zenmelix.mystery.box.ui.depot.Warehouse.text
import com.zenmelix.mystery.box.ui.store.GoodsDetailActivity
import com.zenmelix.mystery.box.ui.store.GoodsSearchActivity
import com.zenmelix.mystery.box.ui.store.dialog.SelectSpecDialog
import com.zenmelix.mystery.box.ui.transform.TransformFragment
import com.zenmelix.mystery.box.ui.transform.store.TransformStoreActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: exchanging prizes for goods (choose, exchange store, submit) and its checks. */
@RunWith(RobolectricTestRunner::class)
class ExchangeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val uid get() = UserPreference.getUser().id
    /**
     * Both lists are read back from the backend after the fact, so they check what was stored
     * rather than what the screens showed.
     */
    private fun orders() = runBlocking { RetrofitClient.userService().fetcherOderList(uid, 5, 1) }.data!!
    private fun records() = runBlocking { RetrofitClient.userService().fetcherTransformRecordList(uid, 1, 4) }.data!!

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
        loginAs()
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).press()

    /** Opens the exchange store for the chosen prizes, closes its notice, and returns goods [goodsId]'s row. */
    private fun storeRow(tab: TransformFragment, goodsId: Int): View {
        tab.requireView().findViewById<View>(R.id.transform_goto_store).press()
        val store = nextActivity<TransformStoreActivity>()
        // The store first shows a notice dialog under its own activity tag, and it must be
        // dismissed and gone before the store list can be reached.
        val notice = store.supportFragmentManager.findFragmentByTag("TransformStoreActivity") as DialogFragment
        notice.requireView().findViewById<View>(R.id.tv_btn).performClick()
        waitFor { store.supportFragmentManager.findFragmentByTag("TransformStoreActivity") == null }
        val list = store.supportFragmentManager.findFragmentByTag("StoreFragment")!!.list()
        waitFor { list.items<StoreHomeBean>().any { it.goodsBean?.id == goodsId } }
        return list.row(list.items<StoreHomeBean>().indexOfFirst { it.goodsBean?.id == goodsId })
    }

    /** Taps buy on the detail and confirms the spec sheet (goods without specs): the submit screen. */
    private fun buy(detail: GoodsDetailActivity): FragmentActivity {
        val page = detail.supportFragmentManager.findFragmentByTag("GoodsDetailFragment")!!
        // Waits until the goods have loaded and no child dialog is open yet, so the sheet found
        // after buyNow is the one this tap opened.
        waitFor { detail.text(R.id.tvGoodsName).isNotEmpty() && page.childFragmentManager.fragments.isEmpty() }
        detail.tap(R.id.buyNow)
        val sheet = page.childFragmentManager.findFragmentByTag("GoodsDetailFragment") as SelectSpecDialog
        sheet.requireView().findViewById<View>(R.id.ok).performClick()
        return nextActivity()
    }

    @Test
    fun exchangeChosenPrizesForGoods() {
        val prizes = Warehouse.prizes(2)
        Warehouse.address()
        val tab = exchangeTab(2)
        tab.requireView().findViewById<View>(R.id.transform_selected_all_container).press()
        val value = prizes.map { it.price }.sum()
        val hint = tab.requireView().findViewById<TextView>(R.id.transform_price_hint)
        // The hint shows the count and the summed price of the chosen prizes to two decimals, so
        // prices 30 and 45.5 give "共2个，可置换75.50元".
        assertEquals("共2个，可置换%.2f元".format(value), hint.text.toString())
        // a prize already chosen and chosen again from the warehouse counts once
        EventBus.getDefault().post(TransferFragmentEvent(prizes[0].id))
        assertEquals("共2个，可置换%.2f元".format(value), hint.text.toString())

        // The store row shows 129 minus the chosen value, floored at 0, so a value of 75.5 gives
        // 53.50 and a value of 150 gives 0.00.
        val diff = "置换补差价:￥%.2f".format(maxOf(0f, 129f - value))
        val store = storeRow(tab, 2).also { // 复古机甲模型, 129
            assertEquals(diff, it.findViewById<TextView>(R.id.transform_diff_price).text)
        }.context as Activity
        // the store's search stays in exchange mode
        store.findViewById<EditText>(R.id.mEditSearch).run {
            setText("机甲")
            // Searching from the exchange store opens GoodsSearchActivity, whose rows must carry
            // the same difference price.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val found = nextActivity<GoodsSearchActivity>().findViewById<RecyclerView>(R.id.refresh_list)
        waitFor { found.items<GoodsBean>().map { it.id } == listOf(2) }
        val goods = found.row(0)
        assertEquals(diff, goods.findViewById<TextView>(R.id.transform_diff_price).text)
        goods.findViewById<View>(R.id.goodsItem).performClick()
        val submit = buy(nextActivity())
        waitFor { submit.text(R.id.tvReceiveName) == "张三" }
        // backing out of the address picker keeps the address
        submit.tap(R.id.address_layout)
        shadowOf(submit).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_CANCELED, null)
        submit.tap(R.id.buyNow)
        waitFor { toast() == "置换成功" }

        // After the exchange the warehouse has nothing at status 0 and both prizes at status 3.
        // The order has payType 3 and cid "2", the goods id, and the transform record points back
        // to it through thirdOrder.
        assertEquals(emptyList<RepositoryGoods>(), Warehouse.stock(0))
        assertEquals(prizes.map { it.id }.toSet(), Warehouse.stock(3).map { it.id }.toSet())
        val order = orders().single()
        assertEquals(listOf(3, "2"), listOf(order.payType, order.cid))
        assertEquals(order.id, records().single().thirdOrder)
        waitFor { tab.list().items<RepositoryGoods>().isEmpty() } // RefreshTransformEvent
    }

    @Test
    fun exchangeRefusedWithoutChoiceAddressOrUsablePrize() {
        val prizes = Warehouse.prizes(2)
        val tab = exchangeTab(2)
        tab.requireView().findViewById<View>(R.id.transform_goto_store).press()
        // With nothing chosen, the store button only toasts and starts no activity.
        waitFor { toast() == "请选择物品后前往置换商城" }
        assertNull(shadowOf(app).peekNextStartedActivity())

        tab.list().row(0).performClick() // the newest prize
        // Goods 1 is opened from the store with only the newest prize chosen.
        storeRow(tab, 1).findViewById<View>(R.id.goodsItem).performClick()
        val detail = nextActivity<GoodsDetailActivity>()
        var submit = buy(detail)
        // No address exists yet, so the submit screen shows its no-address view and buyNow is
        // refused with a toast.
        waitFor { submit.findViewById<View>(R.id.no_address).visibility == View.VISIBLE }
        submit.tap(R.id.buyNow)
        waitFor { toast() == "请选择地址后再置换" }
        submit.finish()

        // Meanwhile an address is added and the chosen prize is picked up on another device.
        Warehouse.address()
        runBlocking {
            val aid = RetrofitClient.userService().fetchAddressList(uid, 1).data!![0].id
            // The chosen prize is picked up directly through createPickOrder, so the screen still
            // holds it as chosen when the next submit runs.
            assertEquals(0, RetrofitClient.storeService().createPickOrder(prizes[0].id, aid, 1, "").code)
        }
        // The same detail screen is reused, and buy() opens a fresh submit screen that now finds
        // the new address.
        submit = buy(detail)
        waitFor { submit.text(R.id.tvReceiveName) == "张三" }
        submit.tap(R.id.buyNow)
        // The server refuses the exchange because the chosen prize was already picked up. The
        // screen stays open, the other prize remains at status 0, nothing reaches status 3, the
        // only order is the pickup with payType 1, and no transform record is written.
        waitFor { toast() == "提交失败" }
        assertFalse(submit.isFinishing)
        assertEquals(listOf(prizes[1].id), Warehouse.stock(0).map { it.id })
        assertEquals(emptyList<RepositoryGoods>(), Warehouse.stock(3))
        assertEquals(listOf(1), orders().map { it.payType })
        assertEquals(0, records().size)
    }
}
