/*
 * Holds one tab's text, text color and icon resources with chainable setters, read by
 * TabInitialize when it builds tab views.
 */
package com.belroto.dev.ui.widget.tab;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.belroto.dev.ui.context.AppContext;

public class TabRes {
    private int tabTextRes;
    private int tabTextColor;
    private String tabText = "";
    private int tabIcon;

    public TabRes setTabIcon(int tabIcon) {
        this.tabIcon = tabIcon;
        return this;
    }

    public TabRes setTabTextRes(@StringRes int tabTextRes) {
        this.tabTextRes = tabTextRes;
        return this;
    }

    public TabRes setTabTextColor(@ColorRes int tabTextColor) {
        this.tabTextColor = tabTextColor;

        return this;
    }

    public TabRes setTabText(String tabText) {
        this.tabText = tabText;
        return this;
    }

    public int getTabIcon() {
        return tabIcon;
    }

    public int getTabTextColor() {
        return tabTextColor;
    }

    public String getTabText() {
        // A nonzero string resource wins over the literal text and is resolved through AppContext
        // on every call; a null literal is returned as an empty string.
        if (tabTextRes != 0) {
            return AppContext.get().getString(tabTextRes);
        }
        return tabText == null? "" : tabText;
    }
}
