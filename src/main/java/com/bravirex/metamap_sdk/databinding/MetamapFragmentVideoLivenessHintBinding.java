/*
 * Binds the video liveness hint screen: a primary action button and a RoundVideoView, returned
 * with the root cast to BackgroundConstraintLayout. bind searches for the button, then the video
 * view. The first id whose lookup returns null is named in the thrown NullPointerException.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.RoundVideoView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

public final class MetamapFragmentVideoLivenessHintBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final RoundVideoView rvvLivenessHint;

  public MetamapFragmentVideoLivenessHintBinding(@NonNull BackgroundConstraintLayout rootView,
                                                 @NonNull MetamapIconButton btnActionPrimary, @NonNull RoundVideoView rvvLivenessHint) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.rvvLivenessHint = rvvLivenessHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideoLivenessHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnActionPrimary;
      // The locals here are named button and videoView, while the fields are btnActionPrimary and
      // rvvLivenessHint; the constructor maps them by position.
      MetamapIconButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.rvvLivenessHint;
      // The lookup is typed as RoundVideoView through a generic return, so a found view of another
      // class fails with ClassCastException at this assignment.
      RoundVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      return new MetamapFragmentVideoLivenessHintBinding((BackgroundConstraintLayout) rootView, button, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
