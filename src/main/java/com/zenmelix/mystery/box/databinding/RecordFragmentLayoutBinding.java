/*
 * Gives typed access to the record_fragment_layout layout, which bind reads with the same child
 * ids as order_fragment_layout: a FrameLayout root with a ViewStub, an include and a list
 * container. bind finds those three in order and turns the include into a nested
 * FragmentRefreshLayoutBinding. It returns a holder whose getRoot and rootView field both point at
 * the root, and a missing id at any step ends in an exception carrying its resource name.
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

public final class RecordFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootViewLayout;

  @NonNull
  public final ViewStub collectEmptyView;

  @NonNull
  public final FragmentRefreshLayoutBinding includeLayout;

  @NonNull
  public final FrameLayout recyclerViewLayout;

  @NonNull
  public final FrameLayout rootView;

  private RecordFragmentLayoutBinding(@NonNull FrameLayout rootViewLayout,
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
  public static RecordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFragmentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.collect_empty_view;
      ViewStub collectEmptyView = rootView.findViewById(id);
      if (collectEmptyView == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // The nested binding is built before recyclerViewLayout is checked, so a missing list
      // container is reported only after the include has been bound.
      FragmentRefreshLayoutBinding binding_includeLayout = FragmentRefreshLayoutBinding.bind(includeLayout);

      id = R.id.recyclerViewLayout;
      FrameLayout recyclerViewLayout = rootView.findViewById(id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      // A second reference to the root, cast to FrameLayout and kept in the public rootView field,
      // while getRoot returns the private rootViewLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new RecordFragmentLayoutBinding((FrameLayout) rootView, collectEmptyView,
          binding_includeLayout, recyclerViewLayout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
