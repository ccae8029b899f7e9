/*
 * Wraps the metamap_fragment_location_fetch_timeout_error layout, giving final fields for three
 * child views and the BackgroundConstraintLayout root. inflate creates the tree and calls bind,
 * which finds the three children by id. bind throws, naming the first child that is missing, and
 * otherwise constructs the binding.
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
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

/**
 * View binding of layout metamap_fragment_location_fetch_timeout_error.
 */
public final class MetamapFragmentLocationFetchTimeoutErrorBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnPrimaryAction;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final UnderlineTextView utvSkip;

  public MetamapFragmentLocationFetchTimeoutErrorBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnPrimaryAction, @NonNull ImageView ivMain, @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.ivMain = ivMain;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentLocationFetchTimeoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being added, so the returned view is the layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.metamap_fragment_location_fetch_timeout_error, parent, false);
    // parent is dereferenced only on this path, so a null parent is accepted when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentLocationFetchTimeoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it holding the failing one; for
    // example, a missing ivMain is reported after btnPrimaryAction was found.
    missingId: {
      id = R.id.btnPrimaryAction;
      MetamapIconButton btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }
      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }
      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a BackgroundConstraintLayout.
      return new MetamapFragmentLocationFetchTimeoutErrorBinding((BackgroundConstraintLayout) rootView, btnPrimaryAction, ivMain, utvSkip);
    }
    // getResourceName gives the full name of the missing id for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
