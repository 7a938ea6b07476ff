/*
 * Inflates or wraps item_store_main_category, whose root LinearLayout doubles as the
 * searchCategoryItem field, alongside a plain View and a title TextView. Inflation leads into
 * bind, which resolves the two children and builds the holder.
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

public final class ItemStoreMainCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchCategoryItem;

  @NonNull
  public final View selCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemStoreMainCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchCategoryItem, @NonNull View selCategory,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.searchCategoryItem = searchCategoryItem;
    this.selCategory = selCategory;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout's own root. With
    // attachToParent true it is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMainCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as searchCategoryItem, so no lookup is made for it. This cast runs
      // first, so a root of another type throws ClassCastException before any child is checked.
      LinearLayout searchCategoryItem = (LinearLayout) rootView;

      id = R.id.sel_category;
      // selCategory is typed as a plain View, so any widget with the sel_category id satisfies the
      // lookup. A missing one, or a missing tvCategoryTitle, is reported by resource name.
      View selCategory = rootView.findViewById(id);
      if (selCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemStoreMainCategoryBinding((LinearLayout) rootView, searchCategoryItem,
          selCategory, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
