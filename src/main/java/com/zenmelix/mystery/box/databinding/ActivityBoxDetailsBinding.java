/*
 * Binds the box details screen: a FrameLayout root with a RecyclerView list and an AppTitle.
 * inflate creates the layout and passes it to bind, which takes the root as boxDetailRoot and
 * finds the list and title by ID, in that order. It throws naming the first child that is missing.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

public final class ActivityBoxDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView boxDetailList;

  @NonNull
  public final FrameLayout boxDetailRoot;

  @NonNull
  public final AppTitle boxDetailTitle;

  private ActivityBoxDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView boxDetailList, @NonNull FrameLayout boxDetailRoot,
      @NonNull AppTitle boxDetailTitle) {
    this.rootView = rootView;
    this.boxDetailList = boxDetailList;
    this.boxDetailRoot = boxDetailRoot;
    this.boxDetailTitle = boxDetailTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the binding can add the root itself; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_box_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_detail_list;
      RecyclerView boxDetailList = rootView.findViewById(id);
      if (boxDetailList == null) {
        break missingId;
      }

      // The cast falls between the two lookups, so a root of another type throws
      // ClassCastException before the title is searched.
      FrameLayout boxDetailRoot = (FrameLayout) rootView;

      id = R.id.box_detail_title;
      AppTitle boxDetailTitle = rootView.findViewById(id);
      if (boxDetailTitle == null) {
        break missingId;
      }

      return new ActivityBoxDetailsBinding((FrameLayout) rootView, boxDetailList, boxDetailRoot,
          boxDetailTitle);
    }
    // For example, a layout without box_detail_list leaves id at R.id.box_detail_list, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
