/*
 * Binds the base error screen by finding its errorLayout child and delegating that subtree to
 * MetamapErrorLayoutBinding.bind. The resulting nested binding and the ConstraintLayout root are
 * stored together. If errorLayout is absent, its resource name is put into a NullPointerException.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static MetamapFragmentBaseErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      MetamapErrorLayoutBinding errorLayout = MetamapErrorLayoutBinding.bind(errorLayoutView);
      // Built only after the nested bind has returned. Any missing title, message, image or button
      // therefore throws before the root is cast.
      return new MetamapFragmentBaseErrorBinding((ConstraintLayout) rootView, errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
