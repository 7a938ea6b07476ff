// Stand-in for AgentWeb (com.just.agentweb.AgentWeb; not served by any registry): a small working
// replacement for the builder chain AppBrowserFragment calls. createAgentWeb() adds a FrameLayout
// holding a WebView (and a thin top progress bar as the default indicator) to the given parent with
// the given layout params; the given WebViewClient/WebChromeClient are set on the WebView; go(url)
// loads the url. The main-frame error view, "ask before opening another app" and the interception
// of unknown schemes work through com.just.agentweb.WebViewClient. SecurityType is kept only: no
// JavaScript interface is ever added, so there is nothing to check. No lifecycle handling.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

public final class AgentWeb {

    /** How strictly JavaScript interfaces are checked (kept only). */
    public enum SecurityType {
        STRICT_CHECK
    }

    /** AppBrowserFragment: AgentWeb.with(this). */
    public static AgentBuilder with(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("fragment == null");
        }
        return new AgentBuilder(fragment);
    }

    /** The builder chain, each step as AppBrowserFragment calls it. */
    public static final class AgentBuilder {

        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean defaultIndicator;
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;
        private int errorLayoutRes;
        private int errorClickViewId = -1;
        private SecurityType securityType;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            this.defaultIndicator = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** The layout shown when the main frame fails; a click on clickViewId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayoutRes = layoutRes;
            this.errorClickViewId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /** Links with a scheme no page can show and no app handles are swallowed. */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new IllegalStateException("setAgentWebParent was not called");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    private final Fragment fragment;
    private final Context context;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final int errorLayoutRes;
    private final int errorClickViewId;
    private final SecurityType securityType;
    private final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private View errorView;

    private AgentWeb(AgentBuilder builder) {
        this.fragment = builder.fragment;
        this.context = builder.parent.getContext();
        this.errorLayoutRes = builder.errorLayoutRes;
        this.errorClickViewId = builder.errorClickViewId;
        this.securityType = builder.securityType;
        this.openOtherPageWays = builder.openOtherPageWays;
        this.interceptUnknownUrl = builder.interceptUnknownUrl;

        frame = new FrameLayout(context);
        webView = new WebView(context);
        frame.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.defaultIndicator) {
            indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setVisibility(View.GONE);
            int height = Math.max(1, Math.round(3 * context.getResources().getDisplayMetrics().density));
            frame.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            indicator = null;
        }

        if (builder.webViewClient instanceof WebViewClient) {
            ((WebViewClient) builder.webViewClient).agentWeb = this;
        }
        if (builder.webChromeClient instanceof WebChromeClient) {
            ((WebChromeClient) builder.webChromeClient).agentWeb = this;
        }
        if (builder.webViewClient != null) {
            webView.setWebViewClient(builder.webViewClient);
        }
        if (builder.webChromeClient != null) {
            webView.setWebChromeClient(builder.webChromeClient);
        }

        if (builder.layoutParams != null) {
            builder.parent.addView(frame, builder.layoutParams);
        } else {
            builder.parent.addView(frame, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    void ready() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    void loadUrl(String url) {
        webView.loadUrl(url == null ? "" : url);
    }

    void onPageStarted() {
        hideErrorView();
        if (indicator != null) {
            indicator.setProgress(0);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    void onProgress(int progress) {
        if (indicator == null) {
            return;
        }
        indicator.setProgress(progress);
        indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    void onPageFinished() {
        if (indicator != null) {
            indicator.setVisibility(View.GONE);
        }
    }

    void showErrorView() {
        if (errorView == null) {
            errorView = inflateErrorView();
            frame.addView(errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View clickTarget = errorClickViewId == -1 ? null : errorView.findViewById(errorClickViewId);
            if (clickTarget == null) {
                clickTarget = errorView;
            }
            clickTarget.setOnClickListener(v -> {
                hideErrorView();
                webView.reload();
            });
        }
        errorView.setVisibility(View.VISIBLE);
        errorView.bringToFront();
    }

    private View inflateErrorView() {
        if (errorLayoutRes != 0) {
            try {
                return LayoutInflater.from(context).inflate(errorLayoutRes, frame, false);
            } catch (Resources.NotFoundException ignored) {
                // fall through to the built-in view
            }
        }
        TextView text = new TextView(context);
        text.setText("页面加载失败，点击重试");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xFFFFFFFF);
        return text;
    }

    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * A link the WebView is about to follow: web schemes stay in the WebView (false). Another
     * scheme that an app handles is opened after asking (OpenOtherPageWays.ASK); otherwise it is
     * swallowed when interceptUnkownUrl() was called, or left to the WebView.
     */
    boolean handleOtherScheme(Uri uri) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        switch (scheme) {
            case "http":
            case "https":
            case "about":
            case "data":
            case "file":
            case "javascript":
            case "blob":
                return false;
            default:
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        boolean canOpen = intent.resolveActivity(context.getPackageManager()) != null;
        if (canOpen && openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            askToOpen(intent);
            return true;
        }
        return interceptUnknownUrl;
    }

    private void askToOpen(Intent intent) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage("是否打开其他应用？")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException ignored) {
                            // the app went away between the question and the answer
                        }
                    })
                    .show();
        } catch (RuntimeException ignored) {
            // no window to show the question in (context is not an activity): nothing is opened
        }
    }
}
