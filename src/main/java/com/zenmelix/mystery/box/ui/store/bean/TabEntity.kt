package com.zenmelix.mystery.box.ui.store.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One sort tab of the search screen: its title, the arrow shown while selected and the one shown
 * otherwise.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unSelectedIcon
}
