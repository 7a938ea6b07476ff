/*
 * Holds typed references to the views of the about screen and builds them in one of two ways:
 * inflate creates the layout and hands its root to bind, while bind looks up each required child
 * by ID on an existing view tree. The root itself must be a LinearLayout, and it is exposed both
 * through getRoot and as aboutUsRoot. A lookup that comes back null stops construction with an
 * exception naming the missing ID.
 */
package com.zenmelix.mystery.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.widget.title.AppTitle;

public final class ActivityAboutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsBottomText;

  @NonNull
  public final LinearLayout aboutUsRoot;

  @NonNull
  public final AppTitle aboutUsTitle;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final ImageView aboutUsVersionArrow;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout protocolLayout;

  @NonNull
  public final RelativeLayout versionLayout;

  private ActivityAboutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutUsBottomText, @NonNull LinearLayout aboutUsRoot,
      @NonNull AppTitle aboutUsTitle, @NonNull TextView aboutUsVersion,
      @NonNull ImageView aboutUsVersionArrow, @NonNull RelativeLayout privacyLayout,
      @NonNull RelativeLayout protocolLayout, @NonNull RelativeLayout versionLayout) {
    this.rootView = rootView;
    this.aboutUsBottomText = aboutUsBottomText;
    this.aboutUsRoot = aboutUsRoot;
    this.aboutUsTitle = aboutUsTitle;
    this.aboutUsVersion = aboutUsVersion;
    this.aboutUsVersionArrow = aboutUsVersionArrow;
    this.privacyLayout = privacyLayout;
    this.protocolLayout = protocolLayout;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand afterwards, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.about_us_bottom_text;
      TextView aboutUsBottomText = rootView.findViewById(id);
      if (aboutUsBottomText == null) {
        break missingId;
      }

      // The root is used as is rather than searched for; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout aboutUsRoot = (LinearLayout) rootView;

      id = R.id.about_us_title;
      AppTitle aboutUsTitle = rootView.findViewById(id);
      if (aboutUsTitle == null) {
        break missingId;
      }

      id = R.id.about_us_version;
      TextView aboutUsVersion = rootView.findViewById(id);
      if (aboutUsVersion == null) {
        break missingId;
      }

      id = R.id.about_us_version_arrow;
      ImageView aboutUsVersionArrow = rootView.findViewById(id);
      if (aboutUsVersionArrow == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      RelativeLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.protocolLayout;
      RelativeLayout protocolLayout = rootView.findViewById(id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.version_layout;
      RelativeLayout versionLayout = rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed both as the private root
      // and as aboutUsRoot.
      return new ActivityAboutLayoutBinding((LinearLayout) rootView, aboutUsBottomText, aboutUsRoot,
          aboutUsTitle, aboutUsVersion, aboutUsVersionArrow, privacyLayout, protocolLayout,
          versionLayout);
    }
    // For example, if about_us_title is absent, id still holds R.id.about_us_title, and
    // getResourceName expands it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
