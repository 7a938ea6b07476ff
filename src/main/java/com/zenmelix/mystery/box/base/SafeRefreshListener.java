/*
 * Forwards refresh and load-more callbacks to listeners held through weak references, so the
 * refresh layout holding this object does not keep them reachable. Once a listener has been
 * collected, its events are silently dropped.
 */
package com.zenmelix.mystery.box.base;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;

public class SafeRefreshListener implements OnRefreshLoadMoreListener {

  private final WeakReference<OnRefreshListener> mOnRefreshListener;
  private final WeakReference<OnLoadMoreListener> mOnLoadMoreListener;

  public SafeRefreshListener(OnRefreshListener refreshListener) {
    // Leaves the load-more reference empty, so onLoadMore does nothing for this instance.
    this(refreshListener, null);
  }


  public SafeRefreshListener(OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
    mOnRefreshListener = new WeakReference<>(refreshListener);
    mOnLoadMoreListener = new WeakReference<>(loadMoreListener);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The referent is read once into a local, so it cannot be cleared between the null check and
    // the call.
    OnLoadMoreListener loadMoreListener = mOnLoadMoreListener.get();
    if (loadMoreListener != null) {
      loadMoreListener.onLoadMore(refreshLayout);
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    OnRefreshListener refreshListener = mOnRefreshListener.get();
    if (refreshListener != null) {
      refreshListener.onRefresh(refreshLayout);
    }
  }
}
