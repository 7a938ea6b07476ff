/*
 * Binds a BoxDetailLabels item to a row of five rate slots, each a container holding one text
 * view. initView binds the layout and collects the five texts and the five containers into two
 * lists in matching order, so index i in one list pairs with index i in the other. It must run
 * before onBindItem, which reads those lists. onBindItem walks the containers by index and looks
 * that index up in the item's rateMap to decide whether each slot is shown.
 */
package com.zenmelix.mystery.box.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ItemBoxDetailLabelsBinding
import com.zenmelix.mystery.box.network.bean.BoxDetailLabels
import com.belroto.dev.adapter.EasyHolder
import com.belroto.dev.adapter.HolderController

class BoxDetailLabelController : HolderController<BoxDetailLabels> {
    private lateinit var binding: ItemBoxDetailLabelsBinding
    /**
     * Filled once in initView. Position in this list is the key looked up in rateMap, so
     * detailRateText1 answers to key 0.
     */
    private val rateTexts = mutableListOf<TextView>()
    private val rateContainers = mutableListOf<ViewGroup>()
    override fun layoutId(): Int {
        return R.layout.item_box_detail_labels
    }

    override fun initView(itemView: View, holder: EasyHolder) {
        binding = ItemBoxDetailLabelsBinding.bind(itemView)
        rateTexts += binding.detailRateText1
        rateTexts += binding.detailRateText2
        rateTexts += binding.detailRateText3
        rateTexts += binding.detailRateText4
        rateTexts += binding.detailRateText5

        // Must keep the same order as rateTexts, since onBindItem uses one index for both lists.
        rateContainers += binding.detailRateContainer1
        rateContainers += binding.detailRateContainer2
        rateContainers += binding.detailRateContainer3
        rateContainers += binding.detailRateContainer4
        rateContainers += binding.detailRateContainer5
    }

    override fun onBindItem(item: BoxDetailLabels, position: Int, holder: EasyHolder, payloads: MutableList<Any>?) {
        // Containers without a rate for their index are hidden
        rateContainers.forEachIndexed { index, view ->
            val rate = item.rateMap[index]
            // Keys outside 0 to 4 in rateMap are never read. An empty map hides all five slots.
            if (rate == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                // Example: a rate named Gold with rate 5 shows "Gold" on one line and "5%" below
                // it, because %% in the format prints a literal percent sign.
                rateTexts[index].text = RATE_TEXT_FORMAT.format(rate.name, rate.rate)
            }
        }

    }

    companion object{
        private const val RATE_TEXT_FORMAT = "%s\n%s%%"
    }
}
