/*
 * Supplies ViewPager2 pages from a fragment list given through setFragments, with the page count
 * equal to the list size.
 */
package com.belroto.dev.ui.widget.tab.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belroto.dev.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter2 extends FragmentStateAdapter {

    private List<BaseFragment> mFragments = new ArrayList<>();

    public TabFragmentAdapter2(@NonNull Fragment fragment) {
        super(fragment);
    }

    public TabFragmentAdapter2(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public TabFragmentAdapter2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // A null argument keeps the current list; otherwise the list is kept by reference, so
        // later changes to it change getItemCount.
        if (fragments != null) {
            mFragments = fragments;
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The stored instance itself is returned for each position rather than a newly built
        // fragment.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
