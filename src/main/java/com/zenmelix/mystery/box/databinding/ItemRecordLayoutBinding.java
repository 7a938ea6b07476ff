/*
 * Binds item_record_layout, a LinearLayout row holding an image, a nested RecyclerView, and texts
 * for creation time, model, name, number, price, status and trNumber. inflate builds the tree from
 * the layout and hands its root to bind. bind looks up each child by ID and returns the binding
 * only when all nine are found; otherwise it throws naming the first missing one. The RecyclerView
 * is exposed so callers can configure the nested list within each row.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ItemRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  /**
   * findViewById searches the whole subtree, so this nested list is found even if it sits inside
   * other containers.
   */
  @NonNull
  public final RecyclerView recycleViewFenLei;

  /**
   * The same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView trNumber;

  private ItemRecordLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull ImageView image, @NonNull TextView model, @NonNull TextView name,
      @NonNull TextView number, @NonNull TextView price,
      @NonNull RecyclerView recycleViewFenLei, @NonNull LinearLayout rootLayout,
      @NonNull TextView status, @NonNull TextView trNumber) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.image = image;
    this.model = model;
    this.name = name;
    this.number = number;
    this.price = price;
    this.recycleViewFenLei = recycleViewFenLei;
    this.rootLayout = rootLayout;
    this.status = status;
    this.trNumber = trNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root that bind needs; when attachToParent
    // is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view in the
    // order createTime, image, model, name, number, price, recycleViewFenLei, status, trNumber.
    missingId: {
      id = R.id.createTime;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycleViewFenLei;
      // findViewById is generic, so the result is cast to RecyclerView at this assignment; a
      // different widget type carrying this ID throws ClassCastException here rather than breaking
      // out.
      RecyclerView recycleViewFenLei = rootView.findViewById(id);
      if (recycleViewFenLei == null) {
        break missingId;
      }

      // Sits between lookups but never fails for absence; it throws ClassCastException for a root
      // that is not a LinearLayout, before status and trNumber are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.trNumber;
      TextView trNumber = rootView.findViewById(id);
      if (trNumber == null) {
        break missingId;
      }

      return new ItemRecordLayoutBinding((LinearLayout) rootView, createTime, image, model, name,
          number, price, recycleViewFenLei, rootLayout, status, trNumber);
    }
    // Builds a readable message from the failing ID's resource name, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
