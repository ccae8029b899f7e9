package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * Voice liveness hint screen with a title and a button; all three views are final and are stored
 * exactly as passed in.
 */
public final class MetamapFragmentVoiceLivenessHintBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton button;

  @NonNull
  public final TitleTextView title;

  public MetamapFragmentVoiceLivenessHintBinding(@NonNull BackgroundConstraintLayout rootView,
                                                 @NonNull MetamapIconButton button, @NonNull TitleTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
