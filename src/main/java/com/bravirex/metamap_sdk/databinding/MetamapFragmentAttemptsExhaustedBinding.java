/*
 * Binds the attempts-exhausted screen. bind finds the child with id errorLayout, hands it to
 * MetamapErrorLayoutBinding.bind, and pairs the nested binding with the ConstraintLayout root. A
 * missing errorLayout child is reported by resource name in a NullPointerException. A child that
 * is present but lacks inner views fails inside the nested bind instead, which names the inner id.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static MetamapFragmentAttemptsExhaustedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      MetamapErrorLayoutBinding errorLayout = MetamapErrorLayoutBinding.bind(errorLayoutView);
      // The root must be a ConstraintLayout, or this cast throws.
      return new MetamapFragmentAttemptsExhaustedBinding((ConstraintLayout) rootView, errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
