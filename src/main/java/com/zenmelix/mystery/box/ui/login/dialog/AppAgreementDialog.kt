/*
 * Shows a consent dialog that can't be cancelled, with body text that highlights one sentence and
 * turns the two agreement titles into underlined links to an in-app browser. initView fills the
 * text from generateSpannableString, which calls applyClickSpan once per title. Declining finishes
 * all activities. Agreeing records consent in AppLocalConfig, runs the caller's callback and
 * dismisses the dialog.
 */
package com.zenmelix.mystery.box.ui.login.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.config.AppLocalConfig
import com.zenmelix.mystery.box.databinding.DialogAppAgreementBinding
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.belroto.dev.ui.base.BaseDialog
import com.belroto.dev.ui.context.AppContext
import com.belroto.dev.ui.utils.DialogUtils

class AppAgreementDialog(context: Context, private val agreeListener: () -> Unit) : BaseDialog(context) {

    /**
     * Bound on first use, so by then findViewById must be able to find the root view of the layout
     * named by layoutId.
     */
    private val binding by lazy {
        DialogAppAgreementBinding.bind(findViewById(R.id.app_agreement_root))
    }

    override fun layoutId(): Int {
        return R.layout.dialog_app_agreement
    }

    override fun initView() {
        setCancelable(false)
        binding.userAgreementContent.text = generateSpannableString()
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan links.
        binding.userAgreementContent.movementMethod = LinkMovementMethod.getInstance()
        binding.appAgreementNo.click {
            ActivityUtils.finishAllActivities()
        }
        binding.appAgreementYes.click {
            // Consent is saved before the callback runs, so it is already recorded when the
            // callback's work starts.
            AppLocalConfig.agreementSupport()
            agreeListener.invoke()
            DialogUtils.safeDismiss(this@AppAgreementDialog)
        }
    }

    private fun generateSpannableString(): SpannableString {
        val content = AppContext.getString(R.string.login_user_agreement)
        val spannableString = SpannableString(content)
        // 加粗起始
        val boldText = "请您务必审慎阅读《用户协议》与《隐私政策》并充分理解相关条款"
        // The resource must contain this sentence word for word; otherwise indexOf returns -1 and
        // setSpan throws on the negative start.
        val boldStart = content.indexOf(boldText)
        val colorSpan = ForegroundColorSpan(AppContext.getColor(R.color.color_262626))
        // 加粗文字
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldEnd = boldStart + boldText.length
        spannableString.setSpan(colorSpan, boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(boldSpan, boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        applyClickSpan("《用户协议》", content, spannableString) {
            XRouter.getInstance().appBrowser()
                .setUrl("http://agreement.example/index.php/Agreement/agreement?type=2")
                .setTitle("用户协议")
                .launch(context)
        }
        applyClickSpan("《隐私政策》", content, spannableString) {
            XRouter.getInstance().appBrowser()
                .setUrl("http://agreement.example/index.php/Agreement/agreement?type=3")
                .setTitle("隐私政策")
                .launch(context)
        }

        return spannableString
    }

    // 添加点击事件
    private fun applyClickSpan(text: String, content: String, spannableString: SpannableString, block: (View) -> Unit) {
        // Uses the last match, so a title that also appears earlier is linked at its later
        // position. For example, with matches at 10 and 40, the six-character title gets spans
        // from 40 to 46.
        val activeStart = content.lastIndexOf(text)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                block(widget)
            }
        }
        spannableString.setSpan(UnderlineSpan(), activeStart, text.length + activeStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(clickSpan, activeStart, text.length + activeStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

}
