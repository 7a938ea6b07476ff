// Stand-in for AgentWeb's WebChromeClient (not served by any registry): an android.webkit
// WebChromeClient that, once handed to AgentWeb's builder, also moves the default indicator.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Set by AgentWeb when this client is handed to its builder. */
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        AgentWeb web = agentWeb;
        if (web != null) {
            web.onProgress(newProgress);
        }
    }
}
