/*
 * Shows a confirmation dialog for destroying the account. Confirm runs the supplied callback and
 * then dismisses the dialog, while cancel only dismisses it.
 */
package com.zenmelix.mystery.box.ui.profile.logout

import android.content.Context
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.DialogLogoutBinding
import com.zenmelix.mystery.box.utils.click
import com.belroto.dev.ui.base.BaseDialog
import com.belroto.dev.ui.utils.DialogUtils

/**
 * @className: ProfileLogoutDialog
 * @packageName: com.zenmelix.mystery.box.ui.profile.logout
 * @description: 账号注销弹窗
 */
class ProfileLogoutDialog(context: Context, private val onConfirmDestroy: () -> Unit) :
    BaseDialog(context) {
    /**
     * Bound lazily from the root view, on first use inside initView.
     */
    private val binding by lazy { DialogLogoutBinding.bind(findViewById(R.id.dialog_logout_root)) }
    override fun initView() {
        // The back key cannot close the dialog, so the user has to press one of the two buttons.
        setCancelable(false)
        binding.btnConfirmDestroy.run {
            click {
                // The callback runs before the dismissal.
                onConfirmDestroy.invoke()
                DialogUtils.safeDismiss(this@ProfileLogoutDialog)
            }
        }
        binding.btnCancelDestroy.run {
            click { DialogUtils.safeDismiss(this@ProfileLogoutDialog) }
        }
    }

    override fun layoutId(): Int = R.layout.dialog_logout
}
