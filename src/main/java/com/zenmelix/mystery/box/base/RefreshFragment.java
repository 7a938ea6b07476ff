/*
 * Fragment base that inflates a shared layout holding a SmartRefreshLayout and a RecyclerView.
 * Pull-to-refresh and load-more events are sent back to the fragment itself through
 * SafeRefreshListener. Subclasses implement onRefresh and onLoadMore and call
 * finishRefreshAndLoadMore once data arrives.
 */
package com.zenmelix.mystery.box.base;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.base.navigation.NavigationFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class RefreshFragment extends NavigationFragment implements OnRefreshLoadMoreListener {
  protected SmartRefreshLayout mRefreshLayout;
  protected RecyclerView mRecyclerView;

  @Override
  public int layoutId() {
    return R.layout.fragment_refresh_layout;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    mRefreshLayout = findViewById(R.id.refresh_layout);
    mRecyclerView = findViewById(R.id.refresh_list);
    // The fragment is passed as both listeners, held weakly, so the layout keeps no strong
    // reference to it.
    SafeRefreshListener listener = new SafeRefreshListener(this, this);
    mRefreshLayout.setOnRefreshLoadMoreListener(listener);
  }

  /**
   * Valid only after initView has set mRefreshLayout. Both finish calls end whichever gesture is
   * active, each after a 2000 ms delay.
   */
  public void finishRefreshAndLoadMore() {
    mRefreshLayout.finishRefresh(2000);
    mRefreshLayout.finishLoadMore(2000);
  }
}
