/*
 * Copies the "url" and "title" intent extras into the browser's fields through the wrapper. It
 * skips the copy when the browser or its intent is null.
 */
package com.zenmelix.mystery.box.ui.web

import com.brivotec.xrouter.core.IntentWrapper

class `AppBrowser$$DataBinder` {
    fun bindData(browser: AppBrowser?, wrapper: IntentWrapper) {
        if (browser?.intent != null) {
            val intent = browser.intent
            browser.url = wrapper.getString(intent, "url")
            browser.title = wrapper.getString(intent, "title")
        }
    }

    fun releaseData(browser: AppBrowser?, wrapper: IntentWrapper) {
        // do nothing
    }
}
