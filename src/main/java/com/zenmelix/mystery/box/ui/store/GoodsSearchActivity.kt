/*
 * Shows a two-column grid of goods search results, found either by keyword or by second-level
 * category, with three sort tabs above it. The router fills the keyword, category and transform
 * fields before initView runs. Each tab tap sets one sort key, clears the other two, flips that
 * tab's direction flag and reloads from page 1. Pull-to-refresh also reloads from page 1, and
 * load-more asks for the next page. Every page arrives through the goodsLiveData observer, which
 * adds it to goodsList and rebuilds the adapter from the whole list.
 */
package com.zenmelix.mystery.box.ui.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.base.SafeRefreshListener
import com.zenmelix.mystery.box.databinding.ActivityGoodsSearchBinding
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.ui.store.bean.TabEntity
import com.zenmelix.mystery.box.ui.store.vm.StoreViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XParam
import com.brivotec.xrouter.annotation.XPath
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belroto.dev.adapter.EasyAdapter

@XPath
class GoodsSearchActivity  : AppViewModelActivity(), OnRefreshLoadMoreListener,TextView.OnEditorActionListener{

    /**
     * Set from the launch intent by the data binder. A search from the keyboard later overwrites
     * it with the edit-box text.
     */
    @XParam
    var keyWords :String? = ""
    /**
     * A value of -1 means no category. Any other value makes loadGoodsData call
     * searchSecondCategoryGoods and ignore the keyword.
     */
    @XParam
    var secondCategory : Int = -1
    @XParam
    var isFromTransform :Boolean = false
    @Parcelable
    var transformGoods : TransformGoods = TransformGoods()

    /**
     * All three sorts share the same codes, 0 for ascending and 1 for descending, as the sort
     * comments below state.
     */
    companion object{
        // 综合排序类型
        const val SYNTHESIZE_UP_TYPE = 0
        const val SYNTHESIZE_DOWN_TYPE = 1
        // 销量排序类型
        const val SALES_UP_TYPE = 0
        const val SALES_DOWN_TYPE = 1
        // 价格排序类型
        const val PRICE_UP_TYPE = 0
        const val PRICE_DOWN_TYPE = 1
    }

    private lateinit var mTabEntities: ArrayList<CustomTabEntity>

    /**
     * Bound lazily to the view with id search_root, so the first access must happen after the
     * layout is inflated.
     */
    private val binding by lazy { ActivityGoodsSearchBinding.bind(findViewById(R.id.search_root)) }

    private lateinit var goodsList: ArrayList<GoodsBean>

    private val storeViewModel: StoreViewModel by viewModels()


    // 条目类型取决于是否从兑换入口进入
    private val adapter: EasyAdapter<GoodsBean> = EasyAdapter(
        { position, item -> if (isFromTransform) StoreHolderFactory.TRANSFORM_STORE_SEARCH else StoreHolderFactory.SEARCH_GOODS_HOLDER_CONTROLLER },
    )

    // 当前的页数
    private var currentPage = 1


    /**
     * Each tab handler reads its flag to choose the icon and sort code, then flips it, so repeated
     * taps on a tab switch between ascending and descending.
     */
    private var isUpPrice = false
    private var isUpSales = false
    private var isUpSynthesize = false

    /*************价格排序 ***********/
    var priceSort = -1
    /*************销量排序 ***********/
    var saleSort = -1
    /*************最新发布 ***********/
    var timeSort = 1

    override fun layoutId(): Int {
        return R.layout.activity_goods_search
    }

    override fun initView(savedInstanceState: Bundle?){

        setupError(storeViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(storeViewModel.loadingLiveData)

        if (!keyWords.isNullOrEmpty()) {
            binding.mEditSearch.setText(keyWords)
        }
        binding.mEditSearch.setOnEditorActionListener(this)

        goodsList = ArrayList()
        binding.refreshLayout.setOnRefreshLoadMoreListener(SafeRefreshListener(this, this))

        binding.ivBack.click {
            finish()
        }
        binding.clearEdit.click {
            binding.mEditSearch.setText("")
        }


        initRecycleView()

        // 第一次进来
        initTopBar()

        refreshData()

        // On page 1, an empty result shows the empty group in place of the list. Later pages
        // always keep the list visible, so a blank page 3 leaves the earlier items on screen.
        storeViewModel.goodsLiveData.observe(this) {
            if (currentPage == 1) {
                val isEmpty = it.data.isNullOrEmpty()
                if (isEmpty) {
                    binding.emptyGroup.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                } else {
                    binding.emptyGroup.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }
            }else{
                binding.emptyGroup.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }

            // Only a page-1 response clears the list. Later pages are appended, and the adapter is
            // refilled from the whole accumulated list each time.
            if (currentPage == 1) {
                // 刷新重新请求数据
                goodsList.clear()
            }
            if (it.data != null) {
                goodsList.addAll(it.data!!)
            }
            adapter.clear()
            adapter.addItems(goodsList)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initRecycleView() {
        binding.refreshList.layoutManager = GridLayoutManager(this, 2)

        adapter.setControllerFactory(StoreHolderFactory::class.java)
        adapter.setOnClickListener { v, _, item ->
            if (v.id == R.id.goodsItem){
                // Passes the transform flag and goods on to the detail screen together with the
                // tapped item's id.
                XRouter.getInstance().goodsDetailActivity().setIsFromTransform(isFromTransform).setTransformGoods(transformGoods).setGoodsId(item.id).launch(this)
            }
        }

        binding.refreshList.adapter = adapter
    }

    private fun initTopBar(){
        mTabEntities = ArrayList()
        mTabEntities.clear()
        mTabEntities.add(
            TabEntity(
                "综合",
                R.drawable.pack_down_red,
                R.drawable.pack_normal_gray
            )
        )

        mTabEntities.add(
            TabEntity(
                "销量",
                R.drawable.pack_down_red,
                R.drawable.pack_normal_gray
            )
        )

        mTabEntities.add(
            TabEntity(
                "价格",
                R.drawable.pack_down_red,
                R.drawable.pack_normal_gray
            )
        )
        binding.mTopBar.setTabData(mTabEntities)

        // Selects tab 0 and flips isUpSynthesize to true without loading. The first load uses the
        // default timeSort of 1 (descending), so the first tap on tab 0 switches to 0 (ascending).
        if(binding.mTopBar.tabCount>0){
            binding.mTopBar.currentTab = 0
            isUpSynthesize = !isUpSynthesize
        }

        binding.mTopBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        initSynthesizeTag()
                    }
                    1 -> {
                        initSaleTag()
                    }
                    2 -> {
                        initPriceTag()
                    }
                }
            }

            // Reselecting runs the same handler, and this is what lets a second tap on the current
            // tab reverse its direction.
            override fun onTabReselect(position: Int) {
                when (position) {
                    0 -> {
                        initSynthesizeTag()
                    }
                    1 -> {
                        initSaleTag()
                    }
                    2 -> {
                        initPriceTag()
                    }
                }
            }
        })
    }


    /**
     * Swaps in a new entry for tab 0 with an up or down icon and sets timeSort from the current
     * flag. Example: with the flag true, it shows the up icon, sets timeSort to 0 and flips the
     * flag to false, so the next tap gives timeSort 1.
     */
    fun initSynthesizeTag(){

        var upDownTag = if(isUpSynthesize) R.drawable.pack_up_red else R.drawable.pack_down_red

        var tabEntity = TabEntity(
            "综合",
            upDownTag,
            R.drawable.pack_normal_gray
        )
        mTabEntities[0] = tabEntity
        binding.mTopBar.setTabData(mTabEntities)

        /*************排序方式 0: asc 1:desc ***********/
        timeSort = if(isUpSynthesize) SYNTHESIZE_UP_TYPE else SYNTHESIZE_DOWN_TYPE
        // Only one sort key is sent per request. The other two are reset to -1.
        priceSort = -1
        saleSort = -1

        isUpSynthesize = !isUpSynthesize

        refreshData()
    }

    /**
     * Example: isUpPrice starts false, so the first tap shows the down icon, sends priceSort 1 and
     * sets the flag to true; the next tap shows the up icon and sends priceSort 0.
     */
    fun initPriceTag(){
        var upDownTag = if(isUpPrice) R.drawable.pack_up_red else R.drawable.pack_down_red

        var tabEntity = TabEntity(
            "价格",
            upDownTag,
            R.drawable.pack_normal_gray
        )
        mTabEntities[2] = tabEntity
        binding.mTopBar.setTabData(mTabEntities)

        /*************排序方式 0: asc 1:desc ***********/
        // 价格多少
        priceSort = if(isUpPrice) PRICE_UP_TYPE else PRICE_DOWN_TYPE
        timeSort = -1
        saleSort = -1
        isUpPrice = !isUpPrice

        refreshData()
    }
    /**
     * Mirrors initPriceTag for tab 1: it sets saleSort from isUpSales and clears timeSort and
     * priceSort before reloading.
     */
    fun initSaleTag(){
        var upDownTag = if(isUpSales) R.drawable.pack_up_red else R.drawable.pack_down_red

        var tabEntity = TabEntity(
            "销量",
            upDownTag,
            R.drawable.pack_normal_gray
        )
        mTabEntities[1] = tabEntity
        binding.mTopBar.setTabData(mTabEntities)

        /*************排序方式 0: asc 1:desc ***********/
        // 销量多少
        saleSort = if(isUpSales) SALES_UP_TYPE else SALES_DOWN_TYPE
        timeSort = -1
        priceSort = -1

        isUpSales = !isUpSales

        refreshData()
    }

    /**
     * A null keyword is sent as an empty string. The sort values and transformGoods go with either
     * request.
     */
    private fun loadGoodsData() {
        if (secondCategory != -1) {
            storeViewModel.searchSecondCategoryGoods(secondCategory, currentPage, priceSort, saleSort, timeSort, transformGoods)
        } else {
            storeViewModel.searchGoods(keyWords ?: "", currentPage, priceSort, saleSort, timeSort, transformGoods)
        }
    }

    /**
     * Resetting to page 1 makes the observer clear goodsList before adding the new results.
     */
    private fun refreshData() {
        currentPage = 1
        loadGoodsData()
    }

    /**
     * Ends the refresh and load-more animations with a 2000 ms delay, then reloads from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        finishRefreshAndLoadMore()
        refreshData()
    }

    /**
     * The page number goes up before the request, so the response is treated as a later page and
     * appended.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        finishRefreshAndLoadMore()
        ++currentPage
        loadGoodsData()
    }

    private fun finishRefreshAndLoadMore() {
        binding.refreshLayout.finishRefresh(2000)
        binding.refreshLayout.finishLoadMore(2000)
    }

    /**
     * Only the search action is consumed. True is returned even when the keyword is empty, and in
     * that case nothing is loaded.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (checkSearchKey()) {
                closeKeyboard()
                refreshData()
            }
            return true
        }
        return false
    }

    /**
     * An empty box shows a toast and leaves secondCategory unchanged. Text that is not empty sets
     * secondCategory to -1, so loadGoodsData switches to the keyword search.
     */
    private fun checkSearchKey(): Boolean {
        keyWords = binding.mEditSearch.text.toString()

        if (keyWords.isNullOrEmpty()) {
            ToastUtils.showShort("请输入搜索关键字")
            return false
        } else {
            secondCategory = -1
        }
        return true
    }

    /**
     * Uses the decor view's window token to hide the soft keyboard, and does nothing if the window
     * has no decor view yet.
     */
    private fun closeKeyboard() {
        val view = window?.peekDecorView()
        if (view != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Intents launched through this method are first passed to StoreFragment.overrideIntent along
     * with this screen's transform flag and goods.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        intent?.let {
            StoreFragment.overrideIntent(it,isFromTransform, transformGoods)
        }
        super.startActivityForResult(intent, requestCode, options)
    }

}
