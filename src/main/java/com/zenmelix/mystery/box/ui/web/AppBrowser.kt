/*
 * Shows a web page on its own screen, with an optional title bar. The url and title fields are
 * filled from the launching intent, as the data binder in this package does. initView then hides
 * or sets up the title bar and hands the url to an AppBrowserFragment, which does the loading.
 */
package com.zenmelix.mystery.box.ui.web

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityAppBrowserBinding
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.annotation.XParam
import com.brivotec.xrouter.annotation.XPath

@XPath
class AppBrowser : AppViewModelActivity() {

    @JvmField
    @XParam
    var url: String = ""

    @JvmField
    @XParam
    var title: String = ""

    private val binding by lazy {
        ActivityAppBrowserBinding.bind(findViewById(R.id.app_browser_root))
    }

    override fun layoutId(): Int {
        return R.layout.activity_app_browser
    }

    override fun initView(savedInstanceState: Bundle?) {

        // An empty title hides the whole bar, including its back icon.
        if (TextUtils.isEmpty(title)) {
            binding.browserTitle.visibility = View.GONE
        } else {
            binding.browserTitle.visibility = View.VISIBLE
            binding.browserTitle.leftIcon.click {
                finish()
            }
            binding.browserTitle.title.text = title
        }

        // The url goes into the fragment's arguments under URL_KEY, which is the key the fragment
        // reads back. The commit is allowed even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.browser_container, AppBrowserFragment().apply {
                    arguments = bundleOf(AppBrowserFragment.URL_KEY to url)
                }, AppBrowserFragment.TAG
            )
            .commitAllowingStateLoss()
    }
}
