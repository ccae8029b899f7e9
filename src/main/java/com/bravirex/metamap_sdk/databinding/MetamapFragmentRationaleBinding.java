/*
 * Wraps an inflated rationale layout and exposes its root plus two icon buttons, an image and a
 * subtitle view as final fields. A caller can use inflate to build the view tree from the layout
 * resource and pass it on to bind. A caller that already holds a tree can call bind directly. bind
 * searches for each child by resource ID and constructs the binding only after every lookup
 * returns a view. Otherwise it throws, naming the first ID it could not find.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;

/**
 * View binding of layout metamap_fragment_rationale.
 */
public final class MetamapFragmentRationaleBinding implements ViewBinding {
  /**
   * Top-level layout of the bound tree. bind fills it by casting the view it was given, so the
   * layout's outermost element must be a BackgroundConstraintLayout.
   */
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final MetamapIconButton btnActionSecondary;

  @NonNull
  public final ImageView ivMessageImage;

  @NonNull
  public final SubTitleTextView ivMessageSubtitle;

  public MetamapFragmentRationaleBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull MetamapIconButton btnActionSecondary, @NonNull ImageView ivMessageImage, @NonNull SubTitleTextView ivMessageSubtitle) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.ivMessageImage = ivMessageImage;
    this.ivMessageSubtitle = ivMessageSubtitle;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view yet. Attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.metamap_fragment_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentRationaleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this labelled
    // block and skips the return. The exception below then reports that ID: with the primary
    // button present but the secondary missing, the message names btnActionSecondary.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.btnActionSecondary;
      MetamapIconButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }
      id = R.id.ivMessageImage;
      ImageView ivMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImage == null) {
        break missingId;
      }
      id = R.id.ivMessageSubtitle;
      SubTitleTextView ivMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSubtitle == null) {
        break missingId;
      }
      return new MetamapFragmentRationaleBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, btnActionSecondary, ivMessageImage, ivMessageSubtitle);
    }
    // getResourceName turns the int ID into its readable resource name, so the error text
    // identifies the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
