/*
 * Exercises the store tab inside MainActivity and the goods search screen against the test
 * backend, signed in before every test. The store tests read home-list rows through items(), click
 * banner pages and category cells after forcing a layout, and check the started intents. One test
 * empties the server's main categories by reflection and restores them afterwards. Search is
 * opened through XRouter and checked by the prices it lists.
 */
package com.zenmelix.mystery.box.ui.store

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.brivotec.xrouter.XRouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenmelix.mystery.box.AppTestSupport
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.items
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.mainTab
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.network.bean.store.StoreHomeBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.main.MainActivity
import com.zenmelix.mystery.box.ui.store.vm.StoreViewModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs: store home (tab 1: categories, banners, goods) and search with sorts; their empty-text checks. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
        // Every test here runs signed in.
        loginAs()
    }

    private fun View.tap() {
        // Sleeps in wall-clock time, so the app's spacing of clicks on one view lets this click
        // through.
        Thread.sleep(310)
        performClick()
    }

    @Test
    fun storeTabShowsCategoriesBannersGoodsAndOpensSecondCategory() {
        val store = mainTab<StoreFragment>(1)
        val main = store.requireActivity() as MainActivity
        val root = store.requireView()
        val list = root.findViewById<RecyclerView>(R.id.refresh_list)
        // Names from the goods rows of the home list; rows of other kinds are skipped.
        fun goods() = list.items<StoreHomeBean>().mapNotNull { it.goodsBean?.name }
        waitFor { goods().isNotEmpty() }
        val tabs = root.findViewById<LinearLayout>(R.id.mainCategoryGroup)
        assertEquals(listOf("潮玩手办", "数码电子", "美妆个护"),
            (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tvCategoryTitle).text.toString() })
        // Row 0 is the banner row; BackendServer seeds three banners.
        assertEquals(3, list.items<StoreHomeBean>()[0].bannerList!!.size)

        // banners: goods → goods detail, web → the browser, box → home tab
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // With the exact 1080 by 1920 measure above, this layout gives the list bounds, so the
        // banner row's holder exists.
        list.layout(0, 0, 1080, 1920)
        val banner = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Banner<*, *>>(R.id.banner)
        // Clicks the page for real index real. It binds a fresh page holder at the first adapter
        // position that getRealPosition maps to that index, since adapter positions and real
        // indices can differ.
        fun tapBanner(real: Int) {
            @Suppress("UNCHECKED_CAST")
            val pages = banner.adapter as BannerAdapter<Any, RecyclerView.ViewHolder>
            // The parent is the ViewPager2's first child, its inner list.
            val page = pages.createViewHolder(banner.viewPager2.getChildAt(0) as ViewGroup, 0)
            pages.bindViewHolder(page, (0 until pages.itemCount).first { pages.getRealPosition(it) == real })
            page.itemView.performClick()
        }
        tapBanner(1)
        // The second banner is seeded with click value 5, which the tap passes on as goodsId.
        assertEquals(5, shadowOf(main).nextStartedActivity.getIntExtra("goodsId", -1))
        tapBanner(2)
        assertEquals("http://127.0.0.1:${AppTestSupport.PORT}/page/activity", shadowOf(main).nextStartedActivity.dataString)
        // with no app on the device to open the address, the tap only shows a toast
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tapBanner(2)
        assertEquals("链接错误~", toast())
        // Turned off again, so later starts are only recorded and not checked for a matching
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        tapBanner(0)
        // The first banner switches MainActivity's pager to page 0.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.main_pager2).currentItem)
        // Back to the store tab before its rows are read again.
        main.navigateLocation(1, null)
        assertEquals(listOf("手办", "潮流周边"), list.items<StoreHomeBean>()[1].categoryList!!.map { it.name })
        // The first main category holds second categories 11 and 12, whose seeded goods are ids 1
        // to 4 and 13.
        assertEquals(setOf("星空宇航员手办", "复古机甲模型", "萌宠钥匙扣", "潮流帆布包", "潮牌卫衣"), goods().toSet())

        // Selects the second main category; its goods load asynchronously.
        tabs.getChildAt(1).tap()
        waitFor { "无线蓝牙耳机" in goods() }
        assertEquals(listOf("耳机音箱", "手机配件"), list.items<StoreHomeBean>()[1].categoryList!!.map { it.name })

        // a second category opens the search for it
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Laid out again so the category row's holder exists after the reload.
        list.layout(0, 0, 1080, 1920)
        // The cell tapped next is the first one on page 0 of this pager, the first second category
        // of the main category now shown (id 21).
        val pager = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewPager>(R.id.viewpagerOne)
        ((pager.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).tap()
        val search = shadowOf(main).nextStartedActivity
        assertEquals(GoodsSearchActivity::class.java.name, search.component!!.className)
        assertEquals(21, search.getIntExtra("secondCategory", -1))

        // The store's own search field is still empty, so the search is refused before it starts.
        root.findViewById<EditText>(R.id.mEditSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { toast() == "请输入搜索关键词" }
    }

    @Test
    fun storeWithoutMainCategoriesShowsNoTabs() {
        @Suppress("UNCHECKED_CAST")
        val categories = BackendServer::class.java.getDeclaredField("mainCategories")
            .apply { isAccessible = true }.get(backend()) as MutableList<Any>
        // A copy taken before clearing and restored in finally, so the server's categories are
        // whole again even when an assertion fails.
        val kept = categories.toList()
        categories.clear()
        try {
            val store = mainTab<StoreFragment>(1)
            val answer = ViewModelProvider(store)[StoreViewModel::class.java].mainCategoryLiveData
            // Waits for the server's answer itself, here an empty list, before checking the
            // screen.
            waitFor { answer.value != null }
            assertEquals(0, store.requireView().findViewById<LinearLayout>(R.id.mainCategoryGroup).childCount)
            // pulling to refresh or load more has nothing to reload
            val refresh = store.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            // Both calls must return without error when there is no category to reload.
            store.onRefresh(refresh)
            store.onLoadMore(refresh)
        } finally {
            categories.addAll(kept)
        }
    }

    @Test
    fun searchesByKeywordSortsByPriceAndChecksEmptyKeyword() {
        XRouter.getInstance().goodsSearchActivity().setSecondCategory(-1).setKeyWords("蓝牙")
            .launch(RuntimeEnvironment.getApplication())
        val search = nextActivity<GoodsSearchActivity>()
        val list = search.findViewById<RecyclerView>(R.id.refresh_list)
        fun prices() = list.items<GoodsBean>().map { it.price }
        // Two seeded goods contain the keyword, priced 199 and 159.
        waitFor { prices().size == 2 }

        // The sort tabs sit in the first child of the top bar; child 2 is the price tab.
        val sortTabs = search.findViewById<ViewGroup>(R.id.mTopBar).getChildAt(0) as ViewGroup
        sortTabs.getChildAt(2).tap()
        // The test expects one tap to sort from high to low and a second tap from low to high.
        waitFor { prices() == listOf(199f, 159f) }
        sortTabs.getChildAt(2).tap()
        waitFor { prices() == listOf(159f, 199f) }

        val field = search.findViewById<EditText>(R.id.mEditSearch)
        field.setText("不存在的商品")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A keyword that matches nothing shows the empty view instead of rows.
        waitFor { search.findViewById<View>(R.id.emptyGroup).visibility == View.VISIBLE }

        field.setText("")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Searching with a cleared field is refused with a toast.
        waitFor { toast() == "请输入搜索关键字" }
    }
}
