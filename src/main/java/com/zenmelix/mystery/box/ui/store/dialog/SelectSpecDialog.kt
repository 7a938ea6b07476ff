package com.zenmelix.mystery.box.ui.store.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.StoreHolderFactory
import com.zenmelix.mystery.box.databinding.DialogAddShopcartBinding
import com.zenmelix.mystery.box.network.bean.store.GoodsSpecBean
import com.zenmelix.mystery.box.utils.click
import com.belroto.dev.adapter.EasyAdapter

/**
 * Bottom-sheet dialog where the user picks one goods spec and a quantity, then reports both
 * through DialogCallback.buyNow.
 */
class SelectSpecDialog : DialogFragment() {

    companion object {
        val TAG = "goodsSpec"
        val TAG_IMG = "goodsImg"
        val TAG_PRICE = "goodsPrice"
        const val TAG_TRANSFORM = "is_transform"
        const val TAG_PICKGOODS = "is_pickgoods"
        /**
         * Packs every input into the arguments Bundle, so the spec list must be Parcelable. Both
         * flags default to false; onStart reads the list, image and price, and the lazy fields
         * read the flags.
         */
        fun newInstance(
            specList: ArrayList<GoodsSpecBean>,
            img: String,
            price: String,
            isTransform: Boolean = false, is_pickgoods: Boolean = false
        ): SelectSpecDialog {
            val dialog = SelectSpecDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(TAG, specList)
            bundle.putString(TAG_IMG, img)
            bundle.putString(TAG_PRICE, price)
            bundle.putBoolean(TAG_TRANSFORM, isTransform)
            bundle.putBoolean(TAG_PICKGOODS, is_pickgoods)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var mDialogCallback: DialogCallback? = null
    lateinit var specList: ArrayList<GoodsSpecBean>
    private lateinit var mView: View
    private var currentSpecBean: GoodsSpecBean? = null
    /**
     * The quantity starts at 1 and changes only through the plus and minus buttons. Closing the
     * dialog does not reset it.
     */
    private var goodsCount = 1
    /**
     * Binds the spec_root view found in mView. The first use must come after onCreateView, because
     * mView is lateinit and is assigned there.
     */
    private val binding by lazy { DialogAddShopcartBinding.bind(mView.findViewById(R.id.spec_root)) }

    // 转商品数量默认1
    private val isTransform: Boolean by lazy {
        arguments?.getBoolean(TAG_TRANSFORM, false) ?: false
    }

    /**
     * Set once, on first access. It falls back to false when there are no arguments.
     */
    private val isPickGoods by lazy {
        arguments?.getBoolean(TAG_PICKGOODS, false) ?: false
    }

    private val adapter = EasyAdapter<GoodsSpecBean>(StoreHolderFactory.GOODS_SPEC_HOLDER_CONTROLLER)
    fun getMDialogCallback(): DialogCallback? {
        return mDialogCallback
    }

    fun setMDialogCallback(mDialogCallback: DialogCallback?) {
        this.mDialogCallback = mDialogCallback
    }

    fun getCurrentSpecBean(): GoodsSpecBean? {
        return currentSpecBean
    }

    fun setCurrentSpecBean(currentSpecBean: GoodsSpecBean?) {
        this.currentSpecBean = currentSpecBean
    }

    /**
     * Does the same job as setMDialogCallback but does not accept null.
     */
    fun setDialogCallback(dialogCallback: DialogCallback) {
        this.mDialogCallback = dialogCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_add_shopcart, container, false)
        mView = view
        return view
    }

    /**
     * Runs on every start, so the window setup, list loading and click listeners are all applied
     * again each time the dialog becomes visible. The window sits at the bottom, fills the width
     * and has a transparent background, so only the layout's own shape shows.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(lp)
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
        )
        // specList must be assigned here before any item click or clearSel touches it.
        specList = arguments?.getParcelableArrayList<GoodsSpecBean>(TAG) as ArrayList<GoodsSpecBean>
        val imgUrl = arguments?.getString(TAG_IMG)
        val price = arguments?.getString(TAG_PRICE)
        Glide.with(this).load(imgUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(ConvertUtils.dp2px(2f))))
            .placeholder(R.drawable.bg_goods_placeholder)
            .into(binding.ivGoodsImg)
        binding.tvGoodsPrice.text = price
        initRecycleView()
        initClick()
    }

    private fun initRecycleView() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mRecycleView.layoutManager = manager
        adapter.setControllerFactory(StoreHolderFactory::class.java)
        binding.mRecycleView.adapter = adapter
        // Keeps a single selection: all flags are cleared, then only the tapped bean is marked and
        // stored. notifyDataSetChanged redraws every row so the old highlight disappears.
        adapter.setOnItemClickListener { _, _, bean ->
            for (spec in specList) {
                spec.isSelected = false
            }
            bean.isSelected = true
            currentSpecBean = bean
            adapter.notifyDataSetChanged()
        }
        // Clearing first stops rows from being duplicated when onStart runs again.
        adapter.clear()
        adapter.addItems(specList)
        adapter.notifyDataSetChanged()
    }

    private fun initClick() {
        binding.close.click {
            closeDialog()
        }
        // In transform or pick-goods mode the count stays at 1 and a toast explains why. Otherwise
        // there is no upper limit.
        binding.jia.click {
            if (isTransform) {
                ToastUtils.showShort(R.string.select_spec_transform_count_hint)
            } else if (isPickGoods) {
                ToastUtils.showShort("对不起，只能提货一个商品")
            } else {
                goodsCount++
                updateGoodsCount()
            }
        }
        // The count cannot go below 1. For example, from 2 one tap gives 1, and the next tap only
        // shows a toast.
        binding.jian.click {
            // 转商品数量只能为1
            if (isTransform)
                ToastUtils.showShort(R.string.select_spec_transform_count_hint)
            else {
                if (goodsCount == 1) {
                    ToastUtils.showShort("商品的数量最少为1")
                } else {
                    goodsCount--
                    updateGoodsCount()
                }
                updateGoodsCount()
            }
        }
        binding.ok.click {
            // Confirm is blocked only while specs exist and none is chosen. With an empty list the
            // callback gets a null spec. The callback runs before the close animation starts.
            if (currentSpecBean == null && specList.size > 0)
                ToastUtils.showShort("请先选择商品规格")
            else {
                mDialogCallback?.buyNow(currentSpecBean, goodsCount)
                closeDialog()
            }
        }
    }

    private fun updateGoodsCount() {
        binding.tvGoodsCount.text = goodsCount.toString()
    }

    private fun closeDialog() {
        // Slides the root down by its own height over 300 ms. The dialog is dismissed only when
        // the animation ends or is cancelled.
        val animator = ObjectAnimator.ofFloat(binding.specRoot, "translationY", 0f, binding.specRoot.height.toFloat()).setDuration(300)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Clearing the flags means a reopened dialog shows no highlighted row.
                // currentSpecBean still holds the last pick, though.
                clearSel()
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                clearSel()
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
    }

    /**
     * Public and depends on specList, so it may be called only after onStart has run.
     */
    fun clearSel() {
        for (spec in specList) {
            spec.isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Receives the chosen spec, which may be null, and the quantity, which is at least 1.
     */
    interface DialogCallback {
        fun buyNow(specBean : GoodsSpecBean?, goodsCount: Int)
    }
}
