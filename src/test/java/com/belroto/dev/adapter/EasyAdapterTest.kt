/*
 * Checks how EasyAdapter works with StoreHolderFactory. The view-type lambda maps each bean to a
 * factory constant, and setControllerFactory supplies the holder for that type, with a plain View
 * when no factory method matches. The second test checks that, after clear, taps on views from the
 * last layout add nothing to either listener.
 */
package com.belroto.dev.adapter

import android.view.View
import android.widget.TextView
import com.zenmelix.mystery.box.AppTestSupport.laidOutList
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.network.bean.store.GoodsSpecBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** EasyAdapter creates each holder from the @ViewType method of the app's controller factory and reports taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EasyAdapterTest {

    @Test
    fun holdersComeFromTheFactory() {
        // The lambda's value is the row's view type. Type 5 is given to the string row so that it
        // matches no factory method.
        val adapter = EasyAdapter<Any> { _, bean ->
            if (bean is GoodsSpecBean) StoreHolderFactory.GOODS_SPEC_HOLDER_CONTROLLER else 5
        }
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        adapter.addItems(listOf(GoodsSpecBean(name = "XL"), "no type 5"))
        // Measuring and laying out the list makes the holders for both positions exist.
        val list = laidOutList(adapter)

        // GoodsSpecHolderController's layout (item_shop_size_tag), bound to the bean.
        val spec = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("XL", spec.text.toString())
        // Type 5 has no factory method: the placeholder layout.
        assertEquals(View::class.java, list.findViewHolderForAdapterPosition(1)!!.itemView.javaClass)
    }

    @Test
    fun tapsOnRowsClearedBeforeTheNextLayoutAreIgnored() {
        val adapter = EasyAdapter<Any> { _, bean ->
            if (bean is GoodsSpecBean) StoreHolderFactory.GOODS_SPEC_HOLDER_CONTROLLER else StoreHolderFactory.SEARCH_GOODS_HOLDER_CONTROLLER
        }
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        val taps = mutableListOf<Any>()
        adapter.setOnItemClickListener { _, _, bean -> taps += bean }
        adapter.setOnClickListener { _, _, bean -> taps += bean }
        adapter.addItems(listOf(GoodsSpecBean(name = "XL"), GoodsBean(name = "耳机")))
        val list = laidOutList(adapter)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val goods = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.goodsItem)
        // One tap on the goods row's goodsItem adds exactly one entry across both listeners.
        goods.performClick()
        assertEquals(1, taps.size)

        // Clears the data without laying the list out again, so the old row views are still
        // attached when tapped.
        adapter.clear()
        row.performClick()
        goods.performClick()
        // Still one: neither tap after clear reached a listener.
        assertEquals(1, taps.size)
    }
}
