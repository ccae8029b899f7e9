/*
 * Binds the selfie preview layout, giving typed access to its ConstraintLayout root, a main image,
 * a retry text view and an upload icon button. inflate turns the layout resource into a view tree
 * and passes its root to bind. bind looks up the three children and creates the binding only when
 * all of them are present. Otherwise it throws with the resource name of the one that is missing.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout metamap_fragment_selfie_preview.
 */
public final class MetamapFragmentSelfiePreviewBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a plain ConstraintLayout, so both
   * bind's cast and getRoot use that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final MaterialTextView ivRetryCTA;

  @NonNull
  public final MetamapIconButton ivUploadCTA;

  public MetamapFragmentSelfiePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMain, @NonNull MaterialTextView ivRetryCTA, @NonNull MetamapIconButton ivUploadCTA) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.ivRetryCTA = ivRetryCTA;
    this.ivUploadCTA = ivUploadCTA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelfiePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_selfie_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentSelfiePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order ivMain, ivRetryCTA, ivUploadCTA. The first null leaves
    // its ID in id and exits the block, so the exception names that view and later lookups are
    // skipped.
    missingId: {
      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }
      id = R.id.ivRetryCTA;
      MaterialTextView ivRetryCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryCTA == null) {
        break missingId;
      }
      id = R.id.ivUploadCTA;
      MetamapIconButton ivUploadCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCTA == null) {
        break missingId;
      }
      // The cast to ConstraintLayout means the layout's top-level element must be a
      // ConstraintLayout or a subclass of it.
      return new MetamapFragmentSelfiePreviewBinding((ConstraintLayout) rootView, ivMain, ivRetryCTA, ivUploadCTA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
