package com.bravirex.metamap_sdk.databinding;

import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the TextureView that the video is drawn on; both stay fixed.
 */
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
}
