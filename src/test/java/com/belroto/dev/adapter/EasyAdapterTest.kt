package com.belroto.dev.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.network.bean.store.GoodsSpecBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** EasyAdapter creates each holder from the @ViewType method of the app's controller factory and reports taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EasyAdapterTest {

    @Test
    fun holdersComeFromTheFactory() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        val adapter = EasyAdapter<Any> { _, bean ->
            if (bean is GoodsSpecBean) StoreHolderFactory.GOODS_SPEC_HOLDER_CONTROLLER else 5
        }
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        adapter.addItems(listOf(GoodsSpecBean(name = "XL"), "no type 5"))
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // GoodsSpecHolderController's layout (item_shop_size_tag), bound to the bean.
        val spec = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("XL", spec.text.toString())
        // Type 5 has no factory method: the placeholder layout.
        assertEquals(View::class.java, list.findViewHolderForAdapterPosition(1)!!.itemView.javaClass)
    }

    @Test
    fun tapsOnRowsClearedBeforeTheNextLayoutAreIgnored() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        val adapter = EasyAdapter<Any> { _, bean ->
            if (bean is GoodsSpecBean) StoreHolderFactory.GOODS_SPEC_HOLDER_CONTROLLER else StoreHolderFactory.SEARCH_GOODS_HOLDER_CONTROLLER
        }
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        val taps = mutableListOf<Any>()
        adapter.setOnItemClickListener { _, _, bean -> taps += bean }
        adapter.setOnClickListener { _, _, bean -> taps += bean }
        adapter.addItems(listOf(GoodsSpecBean(name = "XL"), GoodsBean(name = "耳机")))
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val goods = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.goodsItem)
        goods.performClick()
        assertEquals(1, taps.size)

        adapter.clear()
        row.performClick()
        goods.performClick()
        assertEquals(1, taps.size)
    }
}
