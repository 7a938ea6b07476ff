/*
 * Shows a dialog offering up to four purchase options for one Box, each slot filled in order from
 * the box's priceSelections. initView gathers the slot views into parallel lists, then setupPrice
 * fills or hides each slot by index. Tapping a shown slot passes the matching BoxPrice to buyBox.
 * buyBox submits the order through the shared MainHomeViewModel and closes the dialog, but only
 * when the agreement checkbox is ticked.
 */
package com.zenmelix.mystery.box.ui.main.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.DialogPaySelectionBinding
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxPrice
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import com.zenmelix.mystery.box.utils.click
import com.zenmelix.mystery.box.utils.middleLine
import com.brivotec.xrouter.XRouter
import com.belroto.dev.ui.base.BaseDialog
import com.belroto.dev.ui.utils.DialogUtils

class BoxPaymentDialog(context: Context, private val selectedItem: Box, private val viewModel: MainHomeViewModel) : BaseDialog(context) {

    /**
     * Bound on first use, so it must not be read before the content view containing
     * payment_dialog_root exists.
     */
    private val binding: DialogPaySelectionBinding by lazy {
        DialogPaySelectionBinding.bind(findViewById(R.id.payment_dialog_root))
    }

    override fun layoutId() = R.layout.dialog_pay_selection

    override fun initView() {
        binding.paymentDialogClose.click { DialogUtils.safeDismiss(this) }

        // The four lists below are parallel: index i in each refers to the same slot, ordered one,
        // three, five, ten, and setupPrice relies on that alignment.
        val discountPriceViews = listOf(
            binding.paymentOneCurrentPrice,
            binding.paymentThreeCurrentPrice,
            binding.paymentFiveCurrentPrice,
            binding.paymentTenCurrentPrice,
        )

        val originalPriceViews = listOf(
            binding.paymentOneOriginalPrice,
            binding.paymentThreeOriginalPrice,
            binding.paymentFiveOriginalPrice,
            binding.paymentTenOriginalPrice,
        )
        // Applied to every slot, including ones setupPrice later hides.
        for(view in originalPriceViews) {
            view.middleLine()
        }

        val textHints = listOf(
            binding.paymentOneText,
            binding.paymentThreeText,
            binding.paymentFiveText,
            binding.paymentTenText,
        )

        val boxContainer = listOf(
            binding.paymentOneBox,
            binding.paymentThreeBox,
            binding.paymentFiveBox,
            binding.paymentTenBox,
        )

        setupPrice(discountPriceViews, originalPriceViews, textHints, boxContainer, selectedItem.priceSelections)
        // Only boxes backed by a price option get a click handler
        boxContainer.forEachIndexed { index, view ->
            if(index < selectedItem.priceSelections.size) {
                view.click {
                    buyBox(selectedItem.priceSelections[index])
                }
            }
        }
        binding.paymentUserAgreement.click {
            XRouter.getInstance().appBrowser().setUrl("http://admin.shop.example/index.php/Agreement/agreement?type=2").launch(context)
        }
    }

    private fun setupPrice(discountPriceViews: List<TextView>,
                           originalPriceViews: List<TextView>,
                           textHints: List<TextView>,
                           boxContainer: List<View>,
                           priceSelections: List<BoxPrice>) {
        // Loops over the four slots rather than over priceSelections, so options beyond the fourth
        // are never shown; with two options, slots 0 and 1 are filled and slots 2 and 3 become
        // GONE.
        for((index, view) in discountPriceViews.withIndex()) {
            if(index < priceSelections.size) {
                boxContainer[index].visibility = View.VISIBLE
                // With PRICE_FORMAT a price of 9.9 renders as 9.90; String.format here uses the
                // default locale, so the decimal separator can differ.
                discountPriceViews[index].text = String.format(PRICE_FORMAT, priceSelections[index].discountPrice)
                originalPriceViews[index].text = String.format(PRICE_FORMAT, priceSelections[index].totalPrice)
                textHints[index].text = priceSelections[index].text
            }
            else {
                boxContainer[index].visibility = View.GONE
            }
        }
    }

    /**
     * When the box is unchecked, only a toast appears and the dialog stays open, so the user can
     * tick the agreement and tap the option again.
     */
    private fun buyBox(boxPrice: BoxPrice) {
        if(binding.paymentAgreeUserAgreement.isChecked) {
            viewModel.startSubmitOrder(selectedItem, boxPrice)
            DialogUtils.safeDismiss(this)
        }
        else {
            ToastUtils.showLong("同意用户协议后方可购买")
        }
    }

    companion object {
        const val PRICE_FORMAT = "%.2f"
        val PAY_COUNT = arrayOf(1, 3, 5, 10)
    }

}
