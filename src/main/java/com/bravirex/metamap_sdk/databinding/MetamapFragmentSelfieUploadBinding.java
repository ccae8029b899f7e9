/*
 * Binds the selfie upload screen, whose one required child is the ImageView ivMain. bind returns a
 * holder with the ConstraintLayout root and that image. It throws a NullPointerException naming
 * ivMain when the image is not found under the root.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MetamapFragmentSelfieUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMain;

  public MetamapFragmentSelfieUploadBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivMain) {
    this.rootView = rootView;
    this.ivMain = ivMain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelfieUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMain;
      // findChildViewById returns null rather than throwing when no child has this id, which is
      // why the null check drives the error path.
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }
      return new MetamapFragmentSelfieUploadBinding((ConstraintLayout) rootView, ivMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
