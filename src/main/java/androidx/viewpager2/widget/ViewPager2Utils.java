package androidx.viewpager2.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Project helper placed in ViewPager2's package so it can reach the package-private
 * {@code mRecyclerView} field of ViewPager2.
 */
public final class ViewPager2Utils {

    private ViewPager2Utils() {
    }

    /**
     * Sets the item view cache size of the RecyclerView inside the ViewPager2 (MainActivity keeps
     * all its tab pages this way).
     */
    public static void setCacheSize(ViewPager2 viewPager2, int cacheSize) {
        RecyclerView recyclerView = viewPager2.mRecyclerView;
        if (recyclerView != null) {
            recyclerView.setItemViewCacheSize(cacheSize);
        }
    }
}
