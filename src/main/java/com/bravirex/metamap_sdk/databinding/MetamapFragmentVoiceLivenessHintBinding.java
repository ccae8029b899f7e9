/*
 * Binds the voice liveness hint screen: a primary action button and a TitleTextView named
 * tvLivenessNumbers, held with the root cast to BackgroundConstraintLayout. bind searches for the
 * button first and the text view second. If either is absent, id still holds its resource id, and
 * the code after the block throws a NullPointerException with that id's name.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

public final class MetamapFragmentVoiceLivenessHintBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final TitleTextView tvLivenessNumbers;

  public MetamapFragmentVoiceLivenessHintBinding(@NonNull BackgroundConstraintLayout rootView,
                                                 @NonNull MetamapIconButton btnActionPrimary, @NonNull TitleTextView tvLivenessNumbers) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.tvLivenessNumbers = tvLivenessNumbers;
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
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.tvLivenessNumbers;
      // A missing tvLivenessNumbers is reported only when the button was found, because the button
      // check runs first and breaks out earlier.
      TitleTextView tvLivenessNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvLivenessNumbers == null) {
        break missingId;
      }
      // Constructor order matches field order: root, button, text view.
      return new MetamapFragmentVoiceLivenessHintBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, tvLivenessNumbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
