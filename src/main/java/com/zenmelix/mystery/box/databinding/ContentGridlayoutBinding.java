/*
 * Binds the content_gridlayout layout, a RelativeLayout root holding one GridView. inflate creates
 * the layout and calls bind. bind looks up the GridView by id and builds the holder, or throws a
 * NullPointerException naming the id when the grid is absent.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ContentGridlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridviewContent;

  private ContentGridlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridviewContent) {
    this.rootView = rootView;
    this.gridviewContent = gridviewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGridlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGridlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root for bind; a non-null parent only lends layout params
    // until addView runs.
    View root = inflater.inflate(R.layout.content_gridlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGridlayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With a single lookup, a break here can only mean gridview_content was not found under the
    // root.
    missingId: {
      id = R.id.gridview_content;
      GridView gridviewContent = rootView.findViewById(id);
      if (gridviewContent == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing grid is reported before a root that is not a
      // RelativeLayout would throw ClassCastException.
      return new ContentGridlayoutBinding((RelativeLayout) rootView, gridviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
