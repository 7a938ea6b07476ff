package com.zenmelix.mystery.box.ui.store.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.DialogTransformBinding
import com.zenmelix.mystery.box.utils.click

/**
 * Told on entering the exchange store: how an exchange works. The button and the close icon both
 * dismiss it.
 */
class TransferConfirmDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogTransformBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.transfer_confirm_title)
        binding.tvContent.setText(R.string.transfer_confirm_content)
        binding.tvBtn.setText(R.string.transfer_confirm_ok)
        binding.tvBtn.click { dismissAllowingStateLoss() }
        binding.ivClose.click { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Only the layout's own rounded card shows, over the dimmed screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}
