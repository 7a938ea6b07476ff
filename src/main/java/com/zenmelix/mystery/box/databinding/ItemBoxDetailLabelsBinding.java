/*
 * Binds the item_box_detail_labels layout, a LinearLayout root holding five numbered containers
 * and five numbered text views. inflate creates the tree from the layout and passes its root to
 * bind. bind resolves all ten children by ID and constructs the binding only if every one is
 * found; otherwise it throws a NullPointerException naming the first missing ID. Callers then read
 * the final numbered fields directly.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ItemBoxDetailLabelsBinding implements ViewBinding {
  /**
   * The root view; it is not a public field and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailRateContainer1;

  @NonNull
  public final LinearLayout detailRateContainer2;

  @NonNull
  public final LinearLayout detailRateContainer3;

  @NonNull
  public final LinearLayout detailRateContainer4;

  @NonNull
  public final LinearLayout detailRateContainer5;

  @NonNull
  public final TextView detailRateText1;

  @NonNull
  public final TextView detailRateText2;

  @NonNull
  public final TextView detailRateText3;

  @NonNull
  public final TextView detailRateText4;

  @NonNull
  public final TextView detailRateText5;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemBoxDetailLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailRateContainer1, @NonNull LinearLayout detailRateContainer2,
      @NonNull LinearLayout detailRateContainer3, @NonNull LinearLayout detailRateContainer4,
      @NonNull LinearLayout detailRateContainer5, @NonNull TextView detailRateText1,
      @NonNull TextView detailRateText2, @NonNull TextView detailRateText3,
      @NonNull TextView detailRateText4, @NonNull TextView detailRateText5) {
    this.rootView = rootView;
    this.detailRateContainer1 = detailRateContainer1;
    this.detailRateContainer2 = detailRateContainer2;
    this.detailRateContainer3 = detailRateContainer3;
    this.detailRateContainer4 = detailRateContainer4;
    this.detailRateContainer5 = detailRateContainer5;
    this.detailRateText1 = detailRateText1;
    this.detailRateText2 = detailRateText2;
    this.detailRateText3 = detailRateText3;
    this.detailRateText4 = detailRateText4;
    this.detailRateText5 = detailRateText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxDetailLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment, so the returned root has no
    // parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxDetailLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself, which bind
    // expects. addView below does the attaching when requested, and that requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_box_detail_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxDetailLabelsBinding bind(@NonNull View rootView) {
    int id;
    // Containers are checked 1 through 5, then texts 1 through 5. If both detail_rate_container2
    // and detail_rate_text1 were absent, the exception would name detail_rate_container2, because
    // it is looked up first and the block exits there.
    missingId: {
      id = R.id.detail_rate_container1;
      LinearLayout detailRateContainer1 = rootView.findViewById(id);
      if (detailRateContainer1 == null) {
        break missingId;
      }

      id = R.id.detail_rate_container2;
      LinearLayout detailRateContainer2 = rootView.findViewById(id);
      if (detailRateContainer2 == null) {
        break missingId;
      }

      id = R.id.detail_rate_container3;
      LinearLayout detailRateContainer3 = rootView.findViewById(id);
      if (detailRateContainer3 == null) {
        break missingId;
      }

      id = R.id.detail_rate_container4;
      LinearLayout detailRateContainer4 = rootView.findViewById(id);
      if (detailRateContainer4 == null) {
        break missingId;
      }

      id = R.id.detail_rate_container5;
      LinearLayout detailRateContainer5 = rootView.findViewById(id);
      if (detailRateContainer5 == null) {
        break missingId;
      }

      id = R.id.detail_rate_text1;
      TextView detailRateText1 = rootView.findViewById(id);
      if (detailRateText1 == null) {
        break missingId;
      }

      id = R.id.detail_rate_text2;
      TextView detailRateText2 = rootView.findViewById(id);
      if (detailRateText2 == null) {
        break missingId;
      }

      id = R.id.detail_rate_text3;
      TextView detailRateText3 = rootView.findViewById(id);
      if (detailRateText3 == null) {
        break missingId;
      }

      id = R.id.detail_rate_text4;
      TextView detailRateText4 = rootView.findViewById(id);
      if (detailRateText4 == null) {
        break missingId;
      }

      id = R.id.detail_rate_text5;
      TextView detailRateText5 = rootView.findViewById(id);
      if (detailRateText5 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast assumes the layout's top element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ItemBoxDetailLabelsBinding((LinearLayout) rootView, detailRateContainer1,
          detailRateContainer2, detailRateContainer3, detailRateContainer4, detailRateContainer5,
          detailRateText1, detailRateText2, detailRateText3, detailRateText4, detailRateText5);
    }
    // The label and this local share a name without conflict, since Java keeps labels and
    // variables in separate namespaces. The message ends with the resource's package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
