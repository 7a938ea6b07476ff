/*
 * Binds the order_fragment_layout layout: a FrameLayout root containing a ViewStub, an included
 * layout and a FrameLayout for the list. inflate creates the tree and calls bind, which looks up
 * the stub, the include and the list container by id. bind wraps the include in its own
 * FragmentRefreshLayoutBinding through that class's bind. Any missing id makes bind throw with the
 * id's resource name, and the root is stored twice, as rootViewLayout for getRoot and as the
 * public rootView field.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class OrderFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootViewLayout;

  /**
   * Present only while the stub has not been inflated, since an inflated ViewStub removes itself
   * from the tree; binding after that fails on collect_empty_view.
   */
  @NonNull
  public final ViewStub collectEmptyView;

  @NonNull
  public final FragmentRefreshLayoutBinding includeLayout;

  @NonNull
  public final FrameLayout recyclerViewLayout;

  @NonNull
  public final FrameLayout rootView;

  private OrderFragmentLayoutBinding(@NonNull FrameLayout rootViewLayout,
      @NonNull ViewStub collectEmptyView, @NonNull FragmentRefreshLayoutBinding includeLayout,
      @NonNull FrameLayout recyclerViewLayout, @NonNull FrameLayout rootView) {
    this.rootViewLayout = rootViewLayout;
    this.collectEmptyView = collectEmptyView;
    this.includeLayout = includeLayout;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootViewLayout;
  }

  @NonNull
  public static OrderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.collect_empty_view;
      ViewStub collectEmptyView = rootView.findViewById(id);
      if (collectEmptyView == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Found as a plain View, because its type is that of the included layout's root. The nested
      // bind call below then resolves that layout's own children.
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      FragmentRefreshLayoutBinding binding_includeLayout = FragmentRefreshLayoutBinding.bind(includeLayout);

      id = R.id.recyclerViewLayout;
      FrameLayout recyclerViewLayout = rootView.findViewById(id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      FrameLayout rootView_ = (FrameLayout) rootView;

      return new OrderFragmentLayoutBinding((FrameLayout) rootView, collectEmptyView,
          binding_includeLayout, recyclerViewLayout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
