/*
 * Shows the result screen after a purchase, swap or pick-up, built from arguments packed by
 * newInstance and read back in initView. The argument flags choose the message text and whether
 * the price shows. A non-negative goods category starts a StoreViewModel search, and the
 * goodsLiveData observer fills a two-column grid or shows the empty group. Buttons route to the
 * home or order screens, or just close the hosting activity.
 */
package com.zenmelix.mystery.box.ui.store.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BarUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.databinding.FragmentPayResultBinding
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.store.GoodsBean
import com.zenmelix.mystery.box.ui.store.vm.StoreViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.belroto.dev.adapter.EasyAdapter
import androidx.recyclerview.widget.GridLayoutManager

class PayResultFragment : AppViewModelFragment() {

    companion object {
        const val KEY_PAY_PRICE = "payPrice"
        const val KEY_GOODS_CATEGORY = "goodsCategory"
        const val IS_FROM_TRANSFORM = "fromTransform"
        const val IS_FROM_PICKGOODS = "fromPickGoods"
        /**
         * Keys match the constants read back in initView, so a fragment built here has every
         * argument present.
         */
        fun newInstance(payPrice: String, goodsCategory: Int, fromTransform: Boolean, fromPickGoods: Boolean): PayResultFragment {
            val fragment = PayResultFragment()
            val bundle = Bundle()
            bundle.putString(KEY_PAY_PRICE, payPrice)
            bundle.putInt(KEY_GOODS_CATEGORY, goodsCategory)
            bundle.putBoolean(IS_FROM_TRANSFORM, fromTransform)
            bundle.putBoolean(IS_FROM_PICKGOODS, fromPickGoods)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds every goods item received so far; each new emission is appended and the whole list is
     * re-added to the adapter.
     */
    private lateinit var goodsList: ArrayList<GoodsBean>
    private val adapter = EasyAdapter<GoodsBean>(StoreHolderFactory.SEARCH_GOODS_HOLDER_CONTROLLER)
    private val storeViewModel: StoreViewModel by viewModels()

    /**
     * Bound lazily from the root view, so it must not be touched before the layout from layoutId
     * exists.
     */
    private val binding: FragmentPayResultBinding by lazy {
        FragmentPayResultBinding.bind(findViewById(R.id.pay_res_root))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pay_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupError(storeViewModel.errorLiveData, ErrorObserver.Toast)
        setupLoadingState(storeViewModel.loadingLiveData)
        // Pushes the back arrow down by the status bar height, because hideStatusBar lets content
        // draw under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        hideStatusBar()

        // A missing boolean reads as false, so without arguments the screen falls back to the
        // payment message with the price shown.
        val fromTransform = arguments?.getBoolean(IS_FROM_TRANSFORM) ?: false
        val fromPickGoods = arguments?.getBoolean(IS_FROM_PICKGOODS) ?: false
        val price = arguments?.getString(KEY_PAY_PRICE)
        binding.tvPayPrice.text = "¥$price"
        binding.tvPayPrice.visibility = if (fromTransform) View.GONE else View.VISIBLE
        // The transform flag wins over the pick-up flag if both are true.
        if (fromTransform) {
            binding.tvPayRes.text = "置换成功，请等待发货"
        } else if (fromPickGoods) {
            binding.tvPayRes.text = "提货成功,请等待发货！"
        } else {
            binding.tvPayRes.text = "支付成功,请等待发货！"
        }

        // Must be set before the observer below can fire, since the observer appends to it.
        goodsList = arrayListOf()

        initRecycleView()
        initClick()

        // -1 comes only from a null arguments bundle, because getInt returns 0 for a missing key.
        val goodsCategory = arguments?.getInt(KEY_GOODS_CATEGORY) ?: -1
        if (goodsCategory == -1) {
            binding.emptyGroup.visibility = View.VISIBLE
            binding.refreshList.visibility = View.GONE
        } else {
            storeViewModel.searchSecondCategoryGoods(goodsCategory, 1)
            // Observing with the fragment as owner stops updates once it is destroyed; LiveData
            // still delivers a value emitted before this call.
            storeViewModel.goodsLiveData.observe(this) {
                if (it.data != null && it.data!!.isNotEmpty()) {
                    binding.emptyGroup.visibility = View.GONE
                    binding.refreshList.visibility = View.VISIBLE
                    goodsList.addAll(it.data!!)
                    // Clearing first avoids duplicates, because goodsList already holds earlier
                    // items plus the new page.
                    adapter.clear()
                    adapter.addItems(goodsList)
                    adapter.notifyDataSetChanged()
                } else {
                    binding.emptyGroup.visibility = View.VISIBLE
                    binding.refreshList.visibility = View.GONE
                }
            }
        }

    }

    private fun hideStatusBar() {
        activity?.window?.statusBarColor = Color.TRANSPARENT
        // Returns quietly when the fragment has no activity or window, leaving only the colour
        // change applied.
        val decorView: View = activity?.window?.decorView ?: return
        // Lay out the content behind the transparent status bar
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun initClick() {
        // Each route finishes the hosting activity after launching, so back does not return to
        // this result screen.
        binding.tvBackHome.click {
            XRouter.getInstance().mainActivity().launch(this)
            activity?.finish()
        }

        binding.tvShowOrder.click {
            XRouter.getInstance().orderActivity().launch(this)
            activity?.finish()
        }
        binding.ivBack.click {
            activity?.finish()
        }
    }

    private fun initRecycleView() {
        // Two columns per row.
        val manager = GridLayoutManager(activity, 2)
        binding.refreshList.layoutManager = manager
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        binding.refreshList.adapter = adapter
    }

}
