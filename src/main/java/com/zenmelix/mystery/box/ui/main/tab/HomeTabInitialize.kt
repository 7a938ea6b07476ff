package com.zenmelix.mystery.box.ui.main.tab

import android.graphics.Typeface
import android.widget.TextView
import com.belroto.dev.ui.widget.tab.TabInitialize
import com.belroto.dev.ui.widget.tab.TabRes
import com.belroto.dev.ui.widget.tab.UiTabView
import com.google.android.material.tabs.TabLayout

/**
 * The home page's box tabs: TabInitialize's icon-and-text tabs, with the selected box's name in
 * bold so the chosen tab stands out from the others.
 */
class HomeTabInitialize(tabRes: List<TabRes>) : TabInitialize(tabRes) {

    override fun onTabSelected(tab: TabLayout.Tab) {
        textOf(tab)?.setTypeface(null, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        textOf(tab)?.setTypeface(null, Typeface.NORMAL)
    }

    private fun textOf(tab: TabLayout.Tab): TextView? = (tab.customView as? UiTabView)?.mTextView
}
