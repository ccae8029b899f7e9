package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Screen whose only content is the shared error layout, held as a nested binding with its own root
 * view.
 */
public final class MetamapFragmentAttemptsExhaustedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MetamapErrorLayoutBinding errorLayout;

  public MetamapFragmentAttemptsExhaustedBinding(@NonNull ConstraintLayout rootView,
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
