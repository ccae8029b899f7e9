/*
 * Binds the exit screen's two buttons, primary and secondary. bind looks up each one under the
 * root and returns both with the root cast to BackgroundConstraintLayout. The lookups stop at the
 * first missing id, which is turned into a resource name for the thrown NullPointerException.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

public final class MetamapFragmentExitBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton primaryButton;

  @NonNull
  public final MetamapIconButton secondaryButton;

  public MetamapFragmentExitBinding(@NonNull BackgroundConstraintLayout rootView,
                                    @NonNull MetamapIconButton primaryButton,
                                    @NonNull MetamapIconButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primaryButton;
      MetamapIconButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      // Reached only when the primary button was found. If this button is missing, the error names
      // R.id.secondaryButton.
      id = R.id.secondaryButton;
      MetamapIconButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The cast runs last, so a root of the wrong type is detected only after both buttons were
      // found.
      return new MetamapFragmentExitBinding((BackgroundConstraintLayout) rootView, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
