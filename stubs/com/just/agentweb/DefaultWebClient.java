// Stand-in for AgentWeb's DefaultWebClient (not served by any registry): only the OpenOtherPageWays
// choice that AppBrowserFragment passes to AgentWeb's builder.
package com.just.agentweb;

public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    /** How a link that another app handles is opened. ASK: the user is asked first. */
    public enum OpenOtherPageWays {
        ASK
    }
}
