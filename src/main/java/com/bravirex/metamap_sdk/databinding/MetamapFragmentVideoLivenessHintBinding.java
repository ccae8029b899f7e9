package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.RoundVideoView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

/**
 * Video liveness hint screen with a button and a RoundVideoView; the three views are stored
 * without checks and never reassigned.
 */
public final class MetamapFragmentVideoLivenessHintBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton button;

  @NonNull
  public final RoundVideoView videoView;

  public MetamapFragmentVideoLivenessHintBinding(@NonNull BackgroundConstraintLayout rootView,
                                                 @NonNull MetamapIconButton button, @NonNull RoundVideoView videoView) {
    this.rootView = rootView;
    this.button = button;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
