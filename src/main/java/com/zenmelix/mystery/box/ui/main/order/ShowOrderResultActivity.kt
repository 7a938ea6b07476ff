/*
 * Shows the result of opening a box: the won goods' image, price and name over an opening
 * animation loaded from assets. The box, its remaining count and the goods start as defaults, and
 * the data binder overwrites them from the launching Intent. Each result on payBoxLiveData updates
 * this box's count and redraws the goods. The open-again button uses that count to choose between
 * paying again and ending the flow.
 */
package com.zenmelix.mystery.box.ui.main.order

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityOrderResultBinding
import com.zenmelix.mystery.box.event.ShowBoxPaymentEvent
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.ui.main.MainActivity
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XPath
import com.belroto.dev.ui.context.AppContext
import com.belroto.dev.ui.utils.DialogUtils
import androidx.appcompat.app.AlertDialog
import org.greenrobot.eventbus.EventBus

@XPath
class ShowOrderResultActivity : AppViewModelActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_order_result
    }

    /**
     * Looked up from the root view on first access, so the layout from layoutId must already be
     * the content view.
     */
    private val binding: ActivityOrderResultBinding by lazy {
        ActivityOrderResultBinding.bind(findViewById(R.id.order_result_root))
    }

    private val mainHomeViewModel: MainHomeViewModel by viewModels()

    @JvmField
    @Parcelable
    var box: Box = Box()

    @JvmField
    @Parcelable
    var boxCount: BoxCount = BoxCount()

    @JvmField
    @Parcelable
    var boxGoods: BoxGoods = BoxGoods()

    override fun initView(savedInstanceState: Bundle?) {
        // Light status bar icons need API 23; older devices get a colored bar instead, with the
        // root pushed below it so content is not hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            BarUtils.setStatusBarColor(this, AppContext.getColor(R.color.color_fe5203))
            BarUtils.addMarginTopEqualStatusBarHeight(binding.orderResultRoot)
        }

        Glide.with(this).load("file:///android_asset/open_box_animation.gif").into(binding.orderResultGif)

        binding.orderResultTitle.getLeftIcon().click {
            finish()
        }

        setupError(mainHomeViewModel.errorLiveData)
        setupLoadingState(mainHomeViewModel.loadingLiveData)
        // A result for another box leaves boxCount alone, so the button below keeps branching on
        // this box's count; the goods are shown either way.
        mainHomeViewModel.payBoxLiveData.observe(this, Observer {
            if (it.boxCount.boxId == box.id) {
                boxCount = it.boxCount
            }
            showBoxGoodsInfo(it.goods)
        })

        showBoxGoodsInfo(boxGoods)

        // A price of 9.9 gives the label 再开一个 ￥9.90.
        binding.orderResultOpenAgain.text = String.format(OPEN_AGAIN_TEXT_FORMAT, box.priceOneBox)

        binding.orderResultGotoMyRepository.click {
            // This screen finishes before the depot opens, so going back from the depot does not
            // return here.
            finish()
            XRouter.getInstance().depotActivity().launch(this)
        }
        binding.orderResultOpenAgain.click {
            // A count of zero or less skips payment and shows the all-opened dialog instead.
            if (boxCount.count > 0) {
                payBox()
            } else {
                guideBuyBox()
            }
        }
    }

    private fun showBoxGoodsInfo(boxGoods: BoxGoods) {
        Glide.with(this).load(boxGoods.icon)
            .error(R.drawable.icon_profile_gift)
            .placeholder(R.drawable.icon_profile_gift).into(binding.goodsImage)
        binding.boxResultPrice.text = String.format(PRICE_FORMAT, boxGoods.price)
        binding.boxResultTitle.text = boxGoods.name
    }

    private fun payBox() {
        var remindMsg = "您还剩${boxCount.count}个，确定再开吗？"

        AlertDialog.Builder(this)
            .setMessage(remindMsg)
            .setPositiveButton("确定") { dialog, which ->
                DialogUtils.safeDismiss(dialog)
                // Nothing is updated here; the outcome comes back through payBoxLiveData, which
                // initView observes.
                mainHomeViewModel.payBox(box, 1, 2000);
            }.setNegativeButton("再想想") { dialog, which ->
                DialogUtils.safeDismiss(dialog)
            }.show()
    }

    fun guideBuyBox() {
        AlertDialog.Builder(this)
            .setMessage("您的盒子已全部打开")
            .setPositiveButton("知道了") { dialog, which ->
                DialogUtils.safeDismiss(dialog)
                EventBus.getDefault().post(ShowBoxPaymentEvent())
                // Every activity except MainActivity is finished, after the event has been posted.
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
            }.show()
    }

    fun adaptGifCenter() {
        // Height of a 720x1280 frame scaled to the screen width: a width of 1080 gives 1920.
        val resultGifRealHeight = ScreenUtils.getScreenWidth() * 1280 / 720
        // Posted so that the view's laid-out height is known when it is read.
        binding.orderResultGif.post(Runnable {
            val gifHeight = binding.orderResultGif.height
            var marginTop = 0
            // If the view is taller than that, the difference becomes a top margin, so 2100
            // against 1920 gives 180; otherwise the margin stays 0.
            if (gifHeight > resultGifRealHeight) {
                marginTop = gifHeight - resultGifRealHeight
            }
            var gifLpm = binding.orderResultGif.layoutParams as ViewGroup.MarginLayoutParams
            gifLpm.height = resultGifRealHeight
            gifLpm.topMargin = marginTop

            // Reassigning the params makes the new height and margin take effect.
            binding.orderResultGif.layoutParams = gifLpm
        })
    }

    companion object {
        const val TAG = "ShowOrderResultActivity"

        const val OPEN_AGAIN_TEXT_FORMAT = "再开一个 ￥%.2f"
        const val PRICE_FORMAT = "￥%.2f"
    }
}
