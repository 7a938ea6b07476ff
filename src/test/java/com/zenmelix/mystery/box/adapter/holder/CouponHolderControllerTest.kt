/*
 * Every row uses the coupon view type from StoreHolderFactory. A status 1 coupon priced 10.0 sits
 * beside a status 2 one, the use buttons and the amount text are checked, and then the expired
 * row's holder is bound again to the usable coupon.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.widget.Button
import android.widget.TextView
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.adapter.EasyHolder
import com.zenmelix.mystery.box.AppTestSupport.laidOutList
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.network.bean.CouponBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A coupon row shows its amount; status 2 (expired) disables its use button, any other status keeps it usable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CouponHolderControllerTest {

    @Test
    fun expiredCouponCannotBeUsed() {
        val adapter = EasyAdapter<CouponBean>(StoreHolderFactory.SEARCH_COUPON_HOLDER_CONTROLLER)
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        adapter.addItems(listOf(CouponBean(status = 1, name = "通用券", price = 10.0), CouponBean(status = 2, name = "限时券")))
        val list = laidOutList(adapter)

        // Looks up the use button in the i-th laid-out child of the list.
        val use = { i: Int -> list.getChildAt(i).findViewById<Button>(R.id.btnUse) }
        assertEquals(true, use(0).isEnabled)
        assertEquals(false, use(1).isEnabled)
        // A price of 10.0 is shown as "¥10.0".
        assertEquals("¥10.0", list.getChildAt(0).findViewById<TextView>(R.id.amount).text.toString())

        // the expired row's holder, bound again to a usable coupon, is usable again
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(1) as EasyHolder, 0, mutableListOf())
        assertEquals(true, use(1).isEnabled)
    }
}
