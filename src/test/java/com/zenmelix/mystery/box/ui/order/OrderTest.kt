/*
 * Robolectric tests of OrderActivity's status tabs, the order detail screen and the order actions,
 * run against the test backend. order() creates a shop order through RetrofitClient. For a paid
 * order it posts the trade number, cut from the order's pay string, to the backend's notify
 * endpoint. ship() edits the backend's in-memory order by reflection to move it on to shipped.
 * Each tab is a fragment with a "state" argument: list(state) finds that fragment's list, and
 * tap() lays the list out so its rows exist. status() reads the order's status back from the
 * server and gives null once the order is gone.
 */
package com.zenmelix.mystery.box.ui.order

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.items
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.OrderBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.order.vm.OrderViewModel
import com.zenmelix.mystery.box.ui.payment.PaymentFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Jobs: orders by status, detail with countdown, confirm / delete after the dialog, pay; the checks. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {

    @Before
    fun setUp() {
        // UserPreference is reset before loginAs, so the stored user is the one logged in here.
        backend()
        UserPreference.reset()
        loginAs()
    }

    /** A shop order on the server: unpaid, or paid through the backend's pay notification. */
    private fun order(paid: Boolean = false): String = runBlocking {
        // Saves an address and uses the first address in the list, then orders one unit of the
        // first store goods item.
        val uid = UserPreference.getUser().id
        RetrofitClient.userService().saveAddress(uid, "上海", "人民路1号", "张三", "13812345678", 1)
        val aid = RetrofitClient.userService().fetchAddressList(uid, 1).data!![0].id
        val goods = RetrofitClient.storeService().getStoreGoodsList(-1, 1).data!![0]
        val pay = RetrofitClient.storeService().createOrder(goods.id, aid, 1, "").data!!
        if (paid) {
            // The trade number is the text between "out_trade_no=" and the next "&". For example,
            // "a=1&out_trade_no=T9&b=2" gives "T9", and if it is the last parameter, the rest of
            // the string is taken.
            val trade = pay.alipayOrder!!.substringAfter("out_trade_no=").substringBefore("&")
            (URL("http://127.0.0.1:$PORT/v1/pay/notify?out_trade_no=$trade").openConnection() as HttpURLConnection)
                .apply { requestMethod = "POST" }.inputStream.close()
        }
        // Closing the input stream makes the POST actually get sent before the order id is
        // returned.
        pay.orderId
    }

    /** The backend never ships: the test does it, as the warehouse would. */
    private fun ship(id: String) {
        // Reads private fields, so isAccessible must be set first.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
        // The backend keeps its orders in a private map keyed by order id.
        val orders = field(backend(), "orders").get(backend()) as Map<*, *>
        val o = orders[id]!!
        // Status 2 places the order in tab 2, and thirdOrder is the tracking number that the
        // delivery button later copies.
        field(o, "status").setInt(o, 2)
        field(o, "thirdOrder").set(o, "SF1001")
    }

    private fun status(id: String) = runBlocking {
        // data is null for an order that no longer exists, so a deleted order gives null.
        RetrofitClient.userService().orderDetail(UserPreference.getUser().id, id).data?.status
    }

    /**
     * The default of -1 keeps fragments with no "state" argument from matching state 0.
     */
    private fun OrderActivity.list(state: Int): RecyclerView = supportFragmentManager.fragments
        .first { it.arguments?.getInt("state", -1) == state }.requireView().findViewById(R.id.refresh_list)

    private fun RecyclerView.orders() = items<OrderBean>().map { it.id }

    /**
     * Measuring with 0 specs and laying out 1080 by 1920 creates view holders for the rows. The
     * second of looper time lets them bind before the click.
     */
    private fun RecyclerView.tap(position: Int, id: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    /**
     * Presses the positive button of the most recent dialog, the one the previous action opened.
     */
    private fun confirmDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun listsByStatusAndOpensDetailWithCountdown() {
        val paid = order(paid = true)
        val unpaid = order()
        val orders = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        // Tab 5 lists both orders, newest first, while tab 0 lists only the unpaid one.
        waitFor { orders.list(5).orders().size == 2 }
        assertEquals(listOf(unpaid), orders.list(0).orders())
        assertEquals(listOf(unpaid, paid), orders.list(5).orders())

        val list = orders.list(0)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Tapping an unpaid row opens its detail screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = nextActivity<OrderDetailActivity>()
        val left = detail.findViewById<TextView>(R.id.order_detail_left_time)
        // The time left is shown as hh:mm:ss, and the phone number is masked in the middle.
        waitFor { Regex("\\d\\d:\\d\\d:\\d\\d").matches(left.text) }
        assertEquals("待付款", detail.findViewById<TextView>(R.id.order_detail_order_status).text)
        assertEquals("138****5678", detail.findViewById<TextView>(R.id.order_detail_phone).text)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.order_detail_btn_pay).visibility)
        // Copy puts the order id on the clipboard.
        detail.findViewById<View>(R.id.order_detail_btn_copy).performClick()
        assertEquals(unpaid, ClipboardUtils.getText().toString())
        // the 30 minutes to pay run out: the screen closes
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun tracksConfirmsThenDeletesAfterTheirDialogs() {
        val id = order(paid = true)
        ship(id)
        val orders = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        waitFor { orders.list(2).orders() == listOf(id) }
        // The delivery button copies the tracking number and starts a screen whose "url" extra is
        // checked.
        orders.list(2).tap(0, R.id.btnDelivery)
        assertEquals("SF1001", ClipboardUtils.getText().toString())
        assertEquals("https://m.kuaidi100.com", shadowOf(orders).nextStartedActivity.getStringExtra("url"))
        // Confirming takes effect only after the dialog: the server status becomes 4 and the order
        // leaves tab 2.
        orders.list(2).tap(0, R.id.btnConfirm)
        confirmDialog()
        waitFor { status(id) == 4 && orders.list(2).orders().isEmpty() }

        // Deleting from tab 5 also waits for its dialog. After a success toast the server no
        // longer knows the order.
        orders.list(5).tap(0, R.id.btn_delete_order)
        confirmDialog()
        waitFor { orders.list(5).orders().isEmpty() }
        assertEquals("删除成功", toast())
        assertEquals(null, status(id))
    }

    @Test
    fun payingAnUnpaidOrderLeavesItUnpaid() {
        val id = order()
        val orders = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        waitFor { orders.list(0).orders() == listOf(id) }
        // Paying an unpaid order opens PaymentFragment. After 3 seconds the order is still unpaid
        // and still in tab 0.
        orders.list(0).tap(0, R.id.btnBuy)
        waitFor { orders.supportFragmentManager.findFragmentByTag(PaymentFragment.TAG) != null }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(0, status(id))
        assertEquals(listOf(id), orders.list(0).orders())
    }

    @Test
    fun emptyOrderIdOrPayInfoOnlyShowsToast() {
        // An OrderBean with no id is rejected with a toast.
        OrderViewModel().confirmOrder(OrderBean())
        assertEquals("订单ID为空", toast())

        val id = order(paid = true)
        val orders = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        waitFor { orders.list(5).orders() == listOf(id) }
        // The buy button on this paid order gives a toast and opens no PaymentFragment.
        orders.list(5).tap(0, R.id.btnBuy)
        assertEquals("订单数据为空,请联系客服", toast())
        assertTrue(orders.supportFragmentManager.findFragmentByTag(PaymentFragment.TAG) == null)
    }
}
