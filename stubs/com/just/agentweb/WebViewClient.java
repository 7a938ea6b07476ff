// Stand-in for AgentWeb's WebViewClient (not served by any registry): an android.webkit
// WebViewClient that, once handed to AgentWeb's builder, applies the builder's settings: it hands
// non-web schemes to AgentWeb (ask before opening another app / intercept), shows the main-frame
// error view and shows/hides the default indicator.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    /** Set by AgentWeb when this client is handed to its builder. */
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        AgentWeb web = agentWeb;
        if (web != null && request != null && request.getUrl() != null
                && web.handleOtherScheme(request.getUrl())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        AgentWeb web = agentWeb;
        if (web != null) {
            web.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AgentWeb web = agentWeb;
        if (web != null) {
            web.onPageFinished();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        AgentWeb web = agentWeb;
        if (web != null && request != null && request.isForMainFrame()) {
            web.showErrorView();
        }
    }
}
