package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

/**
 * Selfie hint screen with a single button; getRoot returns exactly the layout that was passed in
 * as rootView.
 */
public final class MetamapFragmentSelfieHintBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton button;

  public MetamapFragmentSelfieHintBinding(@NonNull BackgroundConstraintLayout rootView,
                                          @NonNull MetamapIconButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
