package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Restricted-country screen, built only from the shared error layout held as a nested binding with
 * its own root.
 */
public final class MetamapFragmentIpCountryRestrictedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MetamapErrorLayoutBinding errorLayout;

  public MetamapFragmentIpCountryRestrictedBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull MetamapErrorLayoutBinding errorLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
