// Stand-in for AgentWeb's PreAgentWeb (not served by any registry): the step between
// createAgentWeb() and go(url) in the builder chain AppBrowserFragment calls.
package com.just.agentweb;

public final class PreAgentWeb {

    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Applies the WebView settings. */
    public PreAgentWeb ready() {
        if (!ready) {
            agentWeb.ready();
            ready = true;
        }
        return this;
    }

    /** Loads the url in the WebView (ready() first if it was not called). */
    public AgentWeb go(String url) {
        ready();
        agentWeb.loadUrl(url);
        return agentWeb;
    }
}
