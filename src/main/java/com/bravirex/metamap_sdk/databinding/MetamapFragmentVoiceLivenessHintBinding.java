package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public static MetamapFragmentVoiceLivenessHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MetamapIconButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.title;
      TitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new MetamapFragmentVoiceLivenessHintBinding((BackgroundConstraintLayout) rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
