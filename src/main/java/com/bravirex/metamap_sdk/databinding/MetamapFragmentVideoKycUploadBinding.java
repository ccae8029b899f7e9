/*
 * Binds the video upload screen: a cancel image, a TextureView and a nested ConstraintLayout named
 * videoKYCConsentParent, all under a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * not found. A returned binding holds only non-null views.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;

/**
 * View binding of layout metamap_fragment_video_kyc_upload.
 */
public final class MetamapFragmentVideoKycUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ConstraintLayout videoKYCConsentParent;

  public MetamapFragmentVideoKycUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull TextureView textureView, @NonNull ConstraintLayout videoKYCConsentParent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.textureView = textureView;
    this.videoKYCConsentParent = videoKYCConsentParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideoKycUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.metamap_fragment_video_kyc_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentVideoKycUploadBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the throw, with id left at the
    // missing view's id.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }
      // The lookup searches below the root, so this is a separate ConstraintLayout and not
      // rootView, even though both share the type.
      id = R.id.videoKYCConsentParent;
      ConstraintLayout videoKYCConsentParent = ViewBindings.findChildViewById(rootView, id);
      if (videoKYCConsentParent == null) {
        break missingId;
      }
      // Casting requires the layout's top element to be a ConstraintLayout.
      return new MetamapFragmentVideoKycUploadBinding((ConstraintLayout) rootView, ivCancel, textureView, videoKYCConsentParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
