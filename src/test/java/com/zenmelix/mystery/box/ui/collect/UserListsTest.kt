/*
 * Covers three signed-in list screens. Coupon and record pages are found by the "state" argument
 * their fragment was created with, and each page is checked to hold only its own status.
 * Favourites are seeded by collecting one store item through the API, are shown in a two-column
 * grid, and open GoodsDetailActivity with that goodsId. A refresh the server refuses must still
 * end. Exchange records are seeded by paying for a box, confirming the payment through the
 * backend's notify endpoint, and submitting a transform.
 */
package com.zenmelix.mystery.box.ui.collect

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.items
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.CouponBean
import com.zenmelix.mystery.box.network.bean.RecordBean
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.coupon.CouponActivity
import com.zenmelix.mystery.box.ui.transform.record.RecordActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Jobs: coupons by status, favourites in two columns (tap → goods detail), exchange records by status. */
@RunWith(RobolectricTestRunner::class)
class UserListsTest {

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
        loginAs()
    }

    /** The list of the tab page whose "state" argument is [state]. */
    private fun <T> FragmentActivity.page(state: Int): List<T> = supportFragmentManager.fragments
        .first { it.arguments?.getInt("state") == state }.requireView()
        .findViewById<RecyclerView>(R.id.refresh_list).items()

    @Test
    fun couponsByStatus() {
        val coupons = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        // Both pages load on their own, so the wait covers both before either is checked, and the
        // coupons with status 1 must also carry an image.
        waitFor { coupons.page<CouponBean>(1).isNotEmpty() && coupons.page<CouponBean>(2).isNotEmpty() }
        assertTrue(coupons.page<CouponBean>(1).all { it.status == 1 && it.image.isNotEmpty() })
        assertTrue(coupons.page<CouponBean>(2).all { it.status == 2 })
    }

    @Test
    fun favouritesInTwoColumnsOpenGoodsDetail() {
        val goods = runBlocking {
            // Takes element 1 of the first page from getStoreGoodsList(-1, 1), collects it, and
            // keeps it as the only expected favourite.
            RetrofitClient.storeService().getStoreGoodsList(-1, 1).data!![1].also {
                RetrofitClient.storeService().collectGoods(it.id)
            }
        }
        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        val list = collect.findViewById<RecyclerView>(R.id.refresh_list)
        waitFor { list.items<GoodsBean>().map { it.id } == listOf(goods.id) }
        assertEquals(2, (list.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.goodsItem).performClick()
        val detail = shadowOf(collect).nextStartedActivity
        assertEquals("com.zenmelix.mystery.box.ui.store.GoodsDetailActivity", detail.component!!.className)
        assertEquals(goods.id, detail.getIntExtra("goodsId", -1))

        // a pull-to-refresh that the server refuses still ends the refresh
        val me = UserPreference.getUser()
        // loginAs replaces the session and then the first user's profile is put back. The refresh
        // therefore pairs that user's id with the new login, and the server refuses it.
        loginAs()
        UserPreference.saveUser(me)
        val refresh = collect.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the first load's indicator has closed
        refresh.autoRefresh()
        // Waiting for Refreshing first proves the refresh began, so reaching None afterwards means
        // the failure path closed it.
        waitFor { refresh.state == RefreshState.Refreshing }
        waitFor { refresh.state == RefreshState.None }
    }

    @Test
    fun exchangeRecordsByStatus() {
        runBlocking {
            val home = RetrofitClient.homeService()
            val uid = UserPreference.getUser().id
            val box = home.fetchBoxList().data!![0]
            // The order id is cut from orderInfo between "out_trade_no=" and the next "&", so
            // "a=1&out_trade_no=T9&b=2" gives "T9".
            val trade = home.payBox(box.id, 1).data!!.orderInfo.substringAfter("out_trade_no=").substringBefore("&")
            (URL("http://127.0.0.1:$PORT/v1/pay/notify?out_trade_no=$trade").openConnection() as HttpURLConnection)
                .apply { requestMethod = "POST" }.inputStream.close()
            // The POST to the notify endpoint settles the first order, and only after that does
            // this second payBox leave a prize to read from fetchRepositoryGoods.
            home.payBox(box.id, 1)
            val prize = home.fetchRepositoryGoods(1, 0, 0).data!!.repositoryGoods[0].id
            RetrofitClient.userService().saveAddress(uid, "上海", "人民路1号", "张三", "13812345678", 1)
            val aid = RetrofitClient.userService().fetchAddressList(uid, 1).data!![0].id
            val goods = RetrofitClient.storeService().getStoreGoodsList(-1, 1).data!![0]
            // Exchanging that prize for the first store item, with the new address, yields one
            // record with status 1.
            RetrofitClient.storeService().submitTransform(goods.id, aid, listOf(prize))
        }
        val records = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        waitFor { records.page<RecordBean>(1).isNotEmpty() }
        assertEquals(listOf(1), records.page<RecordBean>(1).map { it.status })
        // Selecting tab index 3 is what makes the state-4 page load its single record, while the
        // state-3 page stays empty.
        records.findViewById<TabLayout>(R.id.tab).getTabAt(3)!!.select()
        waitFor { records.page<RecordBean>(4).size == 1 }
        assertTrue(records.page<RecordBean>(3).isEmpty())
    }
}
