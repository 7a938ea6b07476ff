/*
 * Shows a store page with a header of main categories above a two-column grid. The grid's top rows
 * are a banner, a second-category row and a fixed row, followed by goods loaded page by page.
 * Loading is chained through StoreViewModel's LiveData: the main-category result selects the first
 * entry and requests second categories, and goods are requested only after both the banner and the
 * second-category results have arrived. Picking a header category, pulling to refresh or loading
 * more restarts or extends that chain, and storeHomeList is the one list copied into the adapter
 * each time.
 */
package com.zenmelix.mystery.box.ui.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.SpaceItemDecoration
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.RefreshFragment
import com.zenmelix.mystery.box.databinding.FragmentStoreBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.StoreBannerOpenBoxEvent
import com.zenmelix.mystery.box.event.StoreSecondCategoryClickEvent
import com.zenmelix.mystery.box.network.ApiResult
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.BannerBean
import com.zenmelix.mystery.box.network.bean.store.MainCategory
import com.zenmelix.mystery.box.network.bean.store.SecondCategory
import com.zenmelix.mystery.box.network.bean.store.StoreHomeBean
import com.zenmelix.mystery.box.ui.store.vm.StoreViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.reyun.tracking.sdk.Tracking
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.ui.context.AppContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreFragment : RefreshFragment(), TextView.OnEditorActionListener {

    private val storeViewModel: StoreViewModel by viewModels()
    /**
     * Both values are read from the fragment arguments on first use, falling back to false and an
     * empty TransformGoods. The start-activity overrides copy them onward through overrideIntent.
     */
    private val isFromTransform: Boolean by lazy { arguments?.getBoolean("isFromTransform") ?: false }
    private val transformGoods: TransformGoods by lazy { arguments?.getParcelable<TransformGoods>("transformGoods") ?: TransformGoods() }

    /**
     * Picks a holder by row type: 1 is the banner, 2 the second-category row, 3 the fixed row, and
     * any other type a goods cell. Goods cells use the transform variant when the fragment was
     * opened with isFromTransform.
     */
    private val adapter = EasyAdapter<StoreHomeBean> { _, data ->
        when (data.type) {
            1 -> StoreHolderFactory.STORE_BANNER_HOLDER_CONTROLLER
            2 -> StoreHolderFactory.STORE_CATEGORY_HOLDER_CONTROLLER
            3 -> StoreHolderFactory.STORE_FIXED_HOLDER_CONTROLLER
            else -> if (isFromTransform) StoreHolderFactory.TRANSFORM_STORE_GOODS_CONTROLLER else StoreHolderFactory.STORE_GOODS_HOLDER_CONTROLLER
        }
    }
    /**
     * Every row the adapter shows, header rows first and then goods in load order.
     * loadBannerAndCategory clears it, and the goods observer rebuilds the header rows only when
     * it is empty.
     */
    private lateinit var storeHomeList: ArrayList<StoreHomeBean>

    private var currentPage: Int = 1
    private var bannerList: ArrayList<BannerBean>? = null
    private var secondCategoryList: ArrayList<SecondCategory>? = null
    private lateinit var categoryViewList: ArrayList<View>
    private var currentCategoryView: View? = null
    private lateinit var currentSearchType: MainCategory

    /**
     * Set when the banner and second-category results arrive, and reset by loadBannerAndCategory.
     * Goods are requested only when both are true, whichever result comes last.
     */
    private var bannerRes: Boolean = false
    private var categoryRes: Boolean = false

    /**
     * Running total of vertical scroll since the list was set up, so it is positive whenever the
     * list sits below its top.
     */
    private var mDy = 0
    private var mSearchKey: String? = null
    private var searchCategoryList: ArrayList<MainCategory>? = null

    /**
     * Resolved lazily from the view with id store_root, so it must not be touched before the
     * fragment's view exists.
     */
    private val binding: FragmentStoreBinding by lazy {
        FragmentStoreBinding.bind(findViewById(R.id.store_root))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.transformBack.visibility = if (isFromTransform) View.VISIBLE else View.GONE
        binding.transformBack.setColorFilter(AppContext.getColor(R.color.color_white))
        binding.transformBack.click {
            activity?.finish()
        }

        setupError(storeViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(storeViewModel.loadingLiveData)

        BarUtils.addMarginTopEqualStatusBarHeight(binding.topView)
        // The check avoids registering twice if initView runs again. onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        categoryViewList = ArrayList()
        storeHomeList = ArrayList()

        storeViewModel.mainCategoryLiveData.observe(this) {
            onGetMainCategoryRes(it)
        }

        // Stores the second categories and marks them received. The banner observer below mirrors
        // this, so the goods request fires from whichever of the two arrives second.
        storeViewModel.secondCategoryLiveData.observe(this) {
            secondCategoryList = it.data as ArrayList<SecondCategory>?
            categoryRes = true
            if (bannerRes && categoryRes) {
                storeViewModel.getStoreGoods(currentSearchType.id, currentPage, transformGoods)
            }
        }

        storeViewModel.bannerLiveData.observe(this) {
            bannerList = it.data as ArrayList<BannerBean>?
            bannerRes = true
            if (bannerRes && categoryRes) {
                storeViewModel.getStoreGoods(currentSearchType.id, currentPage, transformGoods)
            }
        }

        // On a fresh list the header rows are rebuilt first, and each page of goods is then
        // appended. For example, 3 banners, no second categories and 5 goods give a banner row,
        // the fixed row and 5 goods cells, 7 rows in all. The adapter is refilled from the whole
        // list each time.
        storeViewModel.goodsLiveData.observe(this) {
            if (storeHomeList.size == 0) {
                if (!bannerList.isNullOrEmpty()) {
                    storeHomeList.add(StoreHomeBean(bannerList, null, 1, null))
                }
                if (!secondCategoryList.isNullOrEmpty()) {
                    storeHomeList.add(StoreHomeBean(null, secondCategoryList, 2, null))
                }
                storeHomeList.add(StoreHomeBean(null, null, 3, null))
            }

            it.data?.forEach {
                storeHomeList.add(StoreHomeBean(null, null, 4, it))
            }
            adapter.clear()
            adapter.addItems(storeHomeList)
            adapter.notifyDataSetChanged()
        }
        storeViewModel.getMainCategory()


        binding.mEditSearch.setOnEditorActionListener(this)

        // Goods rows (type 4) take one of the two spans, so they sit two per line. Every other row
        // spans the full width.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (storeHomeList.size > 0 && storeHomeList.get(position).type == 4) {
                    1
                } else {
                    2
                }
            }
        }
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        adapter.setOnClickListener { view, _, data ->
            if (R.id.goodsItem == view.id) {
                XRouter.getInstance().goodsDetailActivity()
                    .setGoodsId(data.goodsBean!!.id).launch(this)
            }
        }
        binding.refreshList.layoutManager = gridLayoutManager
        binding.refreshList.adapter = adapter
        binding.refreshList.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.dimen_10dp)
            )
        )
        // The search bar turns red once the list has scrolled down from its start and goes
        // transparent again when the total returns to 0 or below.
        binding.refreshList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDy += dy
                val color = if (mDy > 0) R.color.jx_bottom_red else R.color.jx_transparent_color
                binding.layoutSearchTab.setBackgroundResource(color)
            }
        })
        Tracking.setEvent(TrackEventEnum.GOTO_STORE.eventName)
    }

    /**
     * Opens a box detail in response to a banner event, passing its boxId to the navigation
     * controller as location 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBoxDetail(storeBannerOpenBoxEvent: StoreBannerOpenBoxEvent) {
        navigationController.navigateLocation(
            0,
            bundleOf("boxId" to storeBannerOpenBoxEvent.boxId)
        )
    }

    /**
     * Responds only when the event's master is this fragment's own activity, so a fragment in
     * another activity ignores it. The search opens filtered by that second category with empty
     * keywords.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toSearchGoodsActivity(event: StoreSecondCategoryClickEvent) {
        if (activity != null && event.master == activity) {
            XRouter.getInstance().goodsSearchActivity()
                .setSecondCategory(event.id)
                .setKeyWords("")
                .launch(this)
        }
    }

    /**
     * Adds the transform flag and goods before starting, without replacing extras the intent
     * already has (see overrideIntent).
     */
    override fun startActivity(intent: Intent?) {
        if (intent != null) {
            overrideIntent(intent, isFromTransform, transformGoods)
        }
        super.startActivity(intent)
    }

    override fun startActivityForResult(
        intent: Intent?,
        requestCode: Int,
        options: Bundle?
    ) {
        if (intent != null) {
            overrideIntent(intent, isFromTransform, transformGoods)
        }
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * Rebuilds the header from searchCategoryList. currentCategoryView is taken from
     * categoryViewList at the same index as currentSearchType, which relies on getCategoryView
     * appending views in list order.
     */
    private fun initHeaderView() {
        binding.mainCategoryGroup.removeAllViews()
        searchCategoryList!!.forEach {
            binding.mainCategoryGroup.addView(getCategoryView(binding.mainCategoryGroup, it))
        }
        currentCategoryView = categoryViewList[searchCategoryList!!.indexOf(currentSearchType)]
    }

    /**
     * With a non-empty result, the first category is marked selected and made current before
     * loading. Both loadBannerAndCategory and initHeaderView read currentSearchType. An empty or
     * null result leaves the page unloaded.
     */
    private fun onGetMainCategoryRes(result: ApiResult<List<MainCategory>>?) {
        searchCategoryList = result?.data as ArrayList<MainCategory>?
        if ((searchCategoryList?.size ?: 0) > 0) {
            searchCategoryList!![0].selected = true
            currentSearchType = searchCategoryList!![0]
            loadBannerAndCategory()
            initHeaderView()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator stops at once instead of waiting for the reload to finish. With no
        // main category from the server there is nothing to reload.
        finishRefreshAndLoadMore()
        if (!::currentSearchType.isInitialized) return
        loadBannerAndCategory()
    }

    /**
     * Asks for the next page with the current category. The list is not cleared here, so the goods
     * observer appends the new page below the existing rows.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        finishRefreshAndLoadMore()
        if (!::currentSearchType.isInitialized) return
        currentPage += 1
        storeViewModel.getStoreGoods(currentSearchType.id, currentPage, transformGoods)
    }

    /**
     * Inflates one header item whose title is 17dp with its marker visible when the category is
     * selected, and 14dp with the marker invisible otherwise. Each view is recorded in
     * categoryViewList so later clicks can restyle all items.
     */
    private fun getCategoryView(llSearchCategory: LinearLayout, mainCategory: MainCategory): View {
        val headerView = LayoutInflater
            .from(activity as Context)
            .inflate(R.layout.item_store_main_category, llSearchCategory, false)
        headerView.findViewById<TextView>(R.id.tvCategoryTitle).text = mainCategory.type_name
        if (mainCategory.selected) {
            headerView.findViewById<TextView>(R.id.tvCategoryTitle)
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        } else {
            headerView.findViewById<TextView>(R.id.tvCategoryTitle)
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        headerView.findViewById<View>(R.id.sel_category).visibility =
            if (mainCategory.selected) View.VISIBLE else View.INVISIBLE
        headerView.setOnClickListener {
            currentCategoryView = headerView
            refreshHeaderCategory(headerView, mainCategory)
        }
        categoryViewList.add(headerView)
        return headerView
    }

    /**
     * Resets every header item to the unselected style and then styles the tapped one as selected.
     * Only then does it switch the category and reload from page 1.
     */
    private fun refreshHeaderCategory(selItemView: View, mainCategory: MainCategory) {
        categoryViewList.forEach {
            it.findViewById<TextView>(R.id.tvCategoryTitle)
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            it.findViewById<View>(R.id.sel_category).visibility = View.INVISIBLE
        }
        selItemView.findViewById<TextView>(R.id.tvCategoryTitle)
            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        selItemView.findViewById<View>(R.id.sel_category).visibility = View.VISIBLE
        currentSearchType = mainCategory
        loadBannerAndCategory()
    }

    /**
     * Starts a full reload: clears the rows, goes back to page 1 and drops both arrival flags. The
     * next goods request therefore waits for fresh banner and second-category results.
     */
    private fun loadBannerAndCategory() {
        storeHomeList.clear()
        currentPage = 1
        categoryRes = false
        bannerRes = false
        storeViewModel.getSecondCategory(currentSearchType.id)
    }

    /**
     * A search action is always consumed, even when the key is empty. Any other action returns
     * false and is left to the default handling. The text box is cleared after mSearchKey has been
     * captured, and the search opens with second category -1.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (checkSearchKey()) {
                closeKeyboard()
                binding.mEditSearch.setText("")

                XRouter.getInstance().goodsSearchActivity()
                    .setSecondCategory(-1)
                    .setKeyWords(mSearchKey)
                    .launch(this)
            }
            return true
        }
        return false
    }

    /**
     * Stores the typed text in mSearchKey. For an empty entry it shows a short toast and returns
     * false.
     */
    private fun checkSearchKey(): Boolean {
        mSearchKey = binding.mEditSearch.text.toString()
        if (mSearchKey.isNullOrEmpty()) {
            ToastUtils.showShort("请输入搜索关键词")
            return false
        }
        return true
    }

    /**
     * Does nothing when the activity or its decor view is not available.
     */
    private fun closeKeyboard() {
        val view = activity?.window?.peekDecorView()
        if (view != null) {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_store
    }

    companion object {
        const val TAG = "StoreFragment"

        /**
         * The new bundle starts with the transform values, and the intent's own extras are then
         * copied over it. A key the intent already holds therefore wins. For example, an intent
         * already carrying isFromTransform=true keeps true even when the fragment passes false.
         */
        fun overrideIntent(intent: Intent, isFromTransform: Boolean, goods: TransformGoods) {
            val bundle = bundleOf(
                "isFromTransform" to isFromTransform,
                "transformGoods" to goods
            )

            intent.extras?.let { bundle.putAll(it) }
            intent.putExtras(bundle)
        }
    }
}
