/*
 * Loads a url into an AgentWeb browser placed in the fragment's web container. The url comes from
 * the arguments bundle under URL_KEY. initView builds the browser and calls go in one chain, so
 * loading starts as soon as the view is set up.
 */
package com.zenmelix.mystery.box.ui.web

import android.os.Bundle
import android.widget.LinearLayout
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.databinding.FragmentAppBrowserBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

class AppBrowserFragment : AppViewModelFragment() {

    companion object {
        const val TAG = "AppBrowserFragment"
        const val URL_KEY = "url_key"
    }

    private val binding by lazy {
        FragmentAppBrowserBinding.bind(
            findViewById(R.id.fragment_app_browser_root)
        )
    }

    /**
     * This is read on first access, which is the go call in initView. A missing bundle or key
     * gives an empty string.
     */
    private val url by lazy {
        arguments?.getString(URL_KEY) ?: ""
    }

    /**
     * This is set only in initView, and it keeps the built browser referenced by the fragment.
     */
    private var mAgentWeb: AgentWeb? = null

    override fun layoutId(): Int {
        return R.layout.fragment_app_browser
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Giving -1 for both sizes means MATCH_PARENT, so the browser fills the container.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(WebChromeClient())
            .setWebViewClient(WebViewClient())
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            // ask the user before opening another app
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            // intercept schemes that no page can handle
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url)
    }
}
