/*
 * Shows one box as a list with a header, rate labels, goods rows and a footer, built from a detail
 * passed in the intent or fetched through BoxDetailViewModel. The header's open button either
 * calls payBox or, when the box count is zero or less, closes the screen and posts
 * ShowBoxPaymentEvent. Order results either lead to payment the same way or launch the result
 * animation screen. Count updates come from the view model and from BoxCount events on EventBus,
 * and both redraw the header row.
 */
package com.zenmelix.mystery.box.ui.main.box

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.AppHolderFactory
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityBoxDetailsBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.ShowBoxPaymentEvent
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxDetail
import com.zenmelix.mystery.box.network.bean.BoxDetailFooter
import com.zenmelix.mystery.box.network.bean.BoxDetailHeader
import com.zenmelix.mystery.box.network.bean.BoxDetailLabels
import com.zenmelix.mystery.box.network.bean.BoxDetailModel
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.network.bean.OrderResult
import com.zenmelix.mystery.box.ui.main.box.vm.BoxDetailViewModel
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XPath
import com.reyun.tracking.sdk.Tracking
import com.belroto.dev.adapter.EasyAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@XPath
class BoxDetailActivity : AppViewModelActivity() {
    @Parcelable
    @JvmField
    var box: Box = Box()

    /**
     * When this is null after binding, initView fetches the detail instead of rendering it
     * directly.
     */
    @Parcelable
    @JvmField
    var boxDetail: BoxDetail? = BoxDetail()

    // View types resolved by AppHolderFactory
    private val adapter = EasyAdapter<BoxDetailModel> { _, t ->
        when (t) {
            is BoxDetailHeader -> AppHolderFactory.BOX_DETAIL_HEADER
            is BoxDetailLabels -> AppHolderFactory.BOX_DETAIL_LABELS
            is BoxGoods -> AppHolderFactory.BOX_DETAIL_ITEM
            is BoxDetailFooter -> AppHolderFactory.BOX_DETAIL_FOOTER
            else -> -1
        }
    }
    private val mainViewModel: MainHomeViewModel by viewModels()
    private val detailViewModel: BoxDetailViewModel by viewModels()
    /**
     * Bound lazily to the view with id box_detail_root, so it must not be read before that view is
     * in the content layout.
     */
    private val binding: ActivityBoxDetailsBinding by lazy {
        ActivityBoxDetailsBinding.bind(
            findViewById(
                R.id.box_detail_root
            )
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_box_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so refreshCount receives BoxCount events
        // only while the activity exists.
        EventBus.getDefault().register(this)
        binding.boxDetailTitle.title.text = box.name
        binding.boxDetailTitle.leftIcon.click { finish() }
        detailViewModel.boxDetailLiveData.observe(this) { if (it != null) updateDetail(it) }
        detailViewModel.boxCountLiveData.observe(this) { if (it != null) onFetchBoxCount(it) }
        mainViewModel.payBoxLiveData.observe(this) { if (it != null) onReceiveOrderInfo(it) }
        boxDetail?.run { updateDetail(this) }
        binding.boxDetailList.adapter = adapter
        binding.boxDetailList.layoutManager = LinearLayoutManager(this)
        adapter.setOnClickListener { v, position, data ->
            if (v.id == R.id.detail_header_btn_open && data is BoxDetailHeader) {
                // The count is read from the header's box at click time, so a refreshed count
                // decides whether payment is needed.
                if (data.box.count > 0) {
                    mainViewModel.payBox(box, 1)
                } else {
                    finishGuidePayment()
                }
            }
        }
        detailViewModel.fetchCount(box.id)
        // The count is fetched on every launch, but the full detail only when none was passed in.
        if (boxDetail == null) detailViewModel.fetchBoxDetail(box.id)
        val map = mutableMapOf<String, Any>("param1" to (box.id))
        Tracking.setEvent(TrackEventEnum.BOX_DETAIL.eventName, map)
    }

    /**
     * Appends rows to whatever the adapter already holds. For an empty adapter and three goods,
     * the header is at 0, labels at 1, goods at 2 to 4 and the footer at 5, which is why count
     * refreshes redraw position 0.
     */
    private fun updateDetail(boxDetail: BoxDetail) {
        // With a single goods item, both flags are set on the same item.
        boxDetail.commodity.firstOrNull()?.run { isFirst = true }
        boxDetail.commodity.lastOrNull()?.run { isLast = true }
        adapter.addOne(BoxDetailHeader(box, boxDetail))
        adapter.addOne(BoxDetailLabels(boxDetail.rates))
        adapter.addItems(boxDetail.commodity)
        adapter.addOne(BoxDetailFooter())
        adapter.setControllerFactory(AppHolderFactory::class.java)
        adapter.setOnItemClickListener { _, position, data ->
            if (data is BoxGoods) {
                XRouter.getInstance().goodsDetailActivity().setGoodsId(data.id).launch(this@BoxDetailActivity)
            }
        }
    }


    /**
     * A non-empty orderInfo leads to the payment path. Otherwise the returned count is stored and
     * the result screen receives the box, its goods and the count.
     */
    fun onReceiveOrderInfo(result: OrderResult) {
        if (result.orderInfo.isNotEmpty()) {
            finishGuidePayment()
        } else {
            box.count = result.boxCount.count
            XRouter.getInstance().resultAnimateActivity().setBox(box)
                .setBoxGoods(result.goods)
                .setBoxCount(result.boxCount)
                .setImageCount(1).launch(this)
        }
    }

    private fun finishGuidePayment() {
        ToastUtils.showShort("请先购买在开启")
        finish()
        // Posted after finish, and this activity has no subscriber for ShowBoxPaymentEvent.
        EventBus.getDefault().post(ShowBoxPaymentEvent())
    }

    private fun onFetchBoxCount(boxCount: BoxCount) {
        // Counts for other boxes are ignored, and the header is redrawn only once the list has
        // rows.
        if (box.id.equals(boxCount.boxId)) {
            this.box.count = boxCount.count
            if (adapter.itemCount > 0) {
                adapter.notifyItemChanged(0)
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapter update in onFetchBoxCount runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCount(boxCount: BoxCount) {
        onFetchBoxCount(boxCount)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
