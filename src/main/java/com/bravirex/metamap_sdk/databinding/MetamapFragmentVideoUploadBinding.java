/*
 * Binds the video upload screen, which holds a ConstraintLayout root and a TextureView named
 * videoTexture. bind finds that one child or throws a NullPointerException naming its id. It casts
 * the root only after the child is found.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MetamapFragmentVideoUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextureView videoTexture;

  public MetamapFragmentVideoUploadBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextureView videoTexture) {
    this.rootView = rootView;
    this.videoTexture = videoTexture;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideoUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoTexture;
      // The TextureView is returned as found. This binding attaches no surface listener and does
      // no rendering setup.
      TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
      if (videoTexture == null) {
        break missingId;
      }
      return new MetamapFragmentVideoUploadBinding((ConstraintLayout) rootView, videoTexture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
