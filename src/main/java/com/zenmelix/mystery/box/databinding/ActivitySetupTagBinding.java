/*
 * Binds the activity_setup_tag layout: a LinearLayout root holding a RecyclerView, a selected-tag
 * text and two option rows, each a LinearLayout with its own TextView. inflate creates the tree,
 * and bind resolves every child by id into final public fields. If any id is absent from the tree,
 * bind throws before a binding exists, and the message names that id.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;

public final class ActivitySetupTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tagList;

  /**
   * Refers to the same LinearLayout as getRoot; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout tagRoot;

  @NonNull
  public final TextView tagSelected;

  @NonNull
  public final LinearLayout tagSexBoy;

  @NonNull
  public final TextView tagSexBoyText;

  @NonNull
  public final LinearLayout tagSexGirl;

  @NonNull
  public final TextView tagSexGirlText;

  private ActivitySetupTagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tagList,
      @NonNull LinearLayout tagRoot, @NonNull TextView tagSelected,
      @NonNull LinearLayout tagSexBoy, @NonNull TextView tagSexBoyText,
      @NonNull LinearLayout tagSexGirl, @NonNull TextView tagSexGirlText) {
    this.rootView = rootView;
    this.tagList = tagList;
    this.tagRoot = tagRoot;
    this.tagSelected = tagSelected;
    this.tagSexBoy = tagSexBoy;
    this.tagSexBoyText = tagSexBoyText;
    this.tagSexGirl = tagSexGirl;
    this.tagSexGirlText = tagSexGirlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setup_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupTagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view. For example, if tag_sex_boy is absent, tag_list and tag_selected are
    // found first and the message names tag_sex_boy.
    missingId: {
      id = R.id.tag_list;
      // findViewById checks the root and its descendants. A view with this id but of another type
      // fails the cast with ClassCastException rather than reaching the null branch.
      RecyclerView tagList = (RecyclerView) rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      LinearLayout tagRoot = (LinearLayout) rootView;

      id = R.id.tag_selected;
      TextView tagSelected = (TextView) rootView.findViewById(id);
      if (tagSelected == null) {
        break missingId;
      }

      id = R.id.tag_sex_boy;
      LinearLayout tagSexBoy = (LinearLayout) rootView.findViewById(id);
      if (tagSexBoy == null) {
        break missingId;
      }

      id = R.id.tag_sex_boy_text;
      TextView tagSexBoyText = (TextView) rootView.findViewById(id);
      if (tagSexBoyText == null) {
        break missingId;
      }

      id = R.id.tag_sex_girl;
      LinearLayout tagSexGirl = (LinearLayout) rootView.findViewById(id);
      if (tagSexGirl == null) {
        break missingId;
      }

      id = R.id.tag_sex_girl_text;
      TextView tagSexGirlText = (TextView) rootView.findViewById(id);
      if (tagSexGirlText == null) {
        break missingId;
      }

      return new ActivitySetupTagBinding((LinearLayout) rootView, tagList, tagRoot, tagSelected,
          tagSexBoy, tagSexBoyText, tagSexGirl, tagSexGirlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
