/*
 * Hosts a StoreFragment in transform mode and then shows a confirmation dialog. initView puts the
 * transform flag and the current transformGoods into the fragment's arguments, places the fragment
 * in the container, and then opens the dialog. The fragment receives whatever transformGoods holds
 * when initView runs.
 */
package com.zenmelix.mystery.box.ui.transform.store

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityTransformStoreBinding
import com.zenmelix.mystery.box.network.bean.TransformGoods
import com.zenmelix.mystery.box.ui.store.StoreFragment
import com.zenmelix.mystery.box.ui.store.dialog.TransferConfirmDialog
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XPath

@XPath
class TransformStoreActivity : AppViewModelActivity() {

    // Filled in from the intent by the generated data binder
    @JvmField
    @Parcelable
    var transformGoods: TransformGoods? = TransformGoods()

    private val binding by lazy {
        ActivityTransformStoreBinding.bind(findViewById(R.id.transform_store_root))
    }

    override fun layoutId(): Int = R.layout.activity_transform_store

    override fun initView(savedInstanceState: Bundle?) {
        hideStatusBar()
        val storeFragment = StoreFragment().apply {
            // Both argument keys come from the companion constants, so other code can use the same
            // names.
            arguments = bundleOf(TRANSFORM_KEY to true, TRANSFORM_GOODS to transformGoods)
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, storeFragment, "StoreFragment")
            // commitAllowingStateLoss does not throw after state has been saved, but then the
            // replacement may be lost on restore.
            commitAllowingStateLoss()
        }
        showAlertDialog()
    }

    private fun showAlertDialog() {
        // showNow attaches the dialog at once, so it is already added when initView returns.
        TransferConfirmDialog().showNow(supportFragmentManager, "TransformStoreActivity")
    }

    companion object {
        const val TRANSFORM_KEY = "isFromTransform"
        const val TRANSFORM_GOODS = "transformGoods"
    }

}
