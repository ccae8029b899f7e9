package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Generic error screen that wraps the shared error layout as a nested binding with a separate
 * root.
 */
public final class MetamapFragmentBaseErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MetamapErrorLayoutBinding errorLayout;

  public MetamapFragmentBaseErrorBinding(@NonNull ConstraintLayout rootView,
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
