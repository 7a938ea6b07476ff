/*
 * Inflates or wraps item_store_second_category, holding its root LinearLayout plus two CardViews
 * and two ViewPagers. Both inflate overloads create the tree and hand it to bind. bind finds the
 * four children in order and returns a holder whose fields are fixed for its lifetime.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmelix.mystery.box.R;

public final class ItemStoreSecondCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOne;

  @NonNull
  public final CardView cardViewTwo;

  @NonNull
  public final ViewPager viewpagerOne;

  @NonNull
  public final ViewPager viewpagerTwo;

  private ItemStoreSecondCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOne, @NonNull CardView cardViewTwo,
      @NonNull ViewPager viewpagerOne, @NonNull ViewPager viewpagerTwo) {
    this.rootView = rootView;
    this.cardViewOne = cardViewOne;
    this.cardViewTwo = cardViewTwo;
    this.viewpagerOne = viewpagerOne;
    this.viewpagerTwo = viewpagerTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSecondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so parent only informs layout params. Attaching follows via
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_second_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSecondCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order cardViewOne, cardViewTwo, viewpagerOne, viewpagerTwo. The
    // first null exits the block with id still pointing at it, so with both pagers absent the
    // message names viewpagerOne.
    missingId: {
      id = R.id.cardViewOne;
      CardView cardViewOne = rootView.findViewById(id);
      if (cardViewOne == null) {
        break missingId;
      }

      id = R.id.cardViewTwo;
      CardView cardViewTwo = rootView.findViewById(id);
      if (cardViewTwo == null) {
        break missingId;
      }

      id = R.id.viewpagerOne;
      ViewPager viewpagerOne = rootView.findViewById(id);
      if (viewpagerOne == null) {
        break missingId;
      }

      id = R.id.viewpagerTwo;
      ViewPager viewpagerTwo = rootView.findViewById(id);
      if (viewpagerTwo == null) {
        break missingId;
      }

      return new ItemStoreSecondCategoryBinding((LinearLayout) rootView, cardViewOne, cardViewTwo,
          viewpagerOne, viewpagerTwo);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException itself if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
