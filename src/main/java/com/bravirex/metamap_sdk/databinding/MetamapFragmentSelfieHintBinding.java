/*
 * Binds the selfie hint screen, which exposes only its primary action button alongside the root.
 * bind looks up that single id. It either returns the holder with the root cast to
 * BackgroundConstraintLayout or, if the button is absent, throws a NullPointerException naming
 * btnActionPrimary.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

public final class MetamapFragmentSelfieHintBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  public MetamapFragmentSelfieHintBinding(@NonNull BackgroundConstraintLayout rootView,
                                          @NonNull MetamapIconButton btnActionPrimary) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelfieHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      // The cast is unchecked, so a root of another type throws ClassCastException instead of the
      // missing-view exception.
      return new MetamapFragmentSelfieHintBinding((BackgroundConstraintLayout) rootView, btnActionPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
