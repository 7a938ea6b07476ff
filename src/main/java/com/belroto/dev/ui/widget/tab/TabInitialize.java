/*
 * Wires a TabLayout to a ViewPager or ViewPager2 and replaces each generated tab's content with a
 * custom view. The setup methods first let the pager populate the tabs, then register this object
 * as tab listener, then call addTabItemView. addTabItemView asks the factory set by setTabFactory
 * for a view per tab position, or uses this class's own TabRes-based createTabView when no factory
 * is set.
 */
package com.belroto.dev.ui.widget.tab;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class TabInitialize implements UiTabFactory, TabLayout.OnTabSelectedListener {

    private UiTabFactory mTabFactory;
    private List<TabRes> mTabRes = new ArrayList<>();
    private LayoutInflater mInflater;

    public TabInitialize(List<TabRes> tabRes) {
        if (tabRes != null) {
            mTabRes = tabRes;
        }
    }

    public void setTabFactory(UiTabFactory tabFactory) {
        mTabFactory = tabFactory;
    }

    /**
     * 初始化TabLayout
     */
    public void setupTabLayout(TabLayout tab, ViewPager viewPager) {
        setupTabLayout(tab, viewPager, 0);
    }

    /**
     * 初始化TabLayout
     */
    public void setupTabLayout(TabLayout tab, ViewPager viewPager, int index) {
        tab.setupWithViewPager(viewPager);
        tab.addOnTabSelectedListener(this);
        // Custom views are applied only after setupWithViewPager, because the tabs exist only once
        // the pager has populated them.
        addTabItemView(tab);
        // Index 0 is skipped because the pager already starts there.
        if (index > 0) {
            viewPager.setCurrentItem(index);
        }
    }

    protected void addTabItemView(TabLayout tab) {

        if (mInflater == null) {
            mInflater = LayoutInflater.from(tab.getContext());
        }

        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab item = tab.getTabAt(i);
            if (item != null) {
                item.setCustomView(mTabFactory == null? createTabView(mInflater, i) : mTabFactory.createTabView(mInflater, i));
            }
        }
    }

    /**
     * 初始化TabLayout
     */
    public void setupTabLayout(TabLayout tab, ViewPager2 viewPager) {
        setupTabLayout(tab, viewPager, 0);
    }

    /**
     * 初始化TabLayout
     */
    public void setupTabLayout(TabLayout tab, ViewPager2 viewPager, int index) {
        // The mediator's tab configuration callback is empty because addTabItemView below supplies
        // each tab's view; the two booleans turn on auto refresh and turn off smooth scrolling.
        new TabLayoutMediator(tab, viewPager, true, false, (tabView, position) -> {
            // Do nothing
        }).attach();
        tab.addOnTabSelectedListener(this);
        addTabItemView(tab);
        if (index > 0) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public View createTabView(LayoutInflater inflater, int position) {
        UiTabView tabView = new UiTabView(inflater.getContext());

        // Positions past the end of the TabRes list return null, leaving that tab without custom
        // content.
        if (position < mTabRes.size()) {
            TabRes res = mTabRes.get(position);
            tabView.setText(res.getTabText());
            tabView.setTextColor(res.getTabTextColor());
            tabView.setIcon(res.getTabIcon());
        } else {
            return null;
        }

        return tabView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
