/*
 * Binds the IP-country-restricted screen by locating the included view with id errorComponent and
 * binding it through MetamapErrorLayoutBinding. The screen's title, message, image and action
 * button are reached through the errorComponent field. Unlike the attempts-exhausted and base
 * error bindings, this one uses the include id errorComponent rather than errorLayout.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MetamapFragmentIpCountryRestrictedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MetamapErrorLayoutBinding errorComponent;

  public MetamapFragmentIpCountryRestrictedBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull MetamapErrorLayoutBinding errorComponent) {
    this.rootView = rootView;
    this.errorComponent = errorComponent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentIpCountryRestrictedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorComponent;
      View errorComponentView = ViewBindings.findChildViewById(rootView, id);
      if (errorComponentView == null) {
        break missingId;
      }
      // A failure inside this nested bind names the inner missing view, not errorComponent.
      MetamapErrorLayoutBinding errorComponent = MetamapErrorLayoutBinding.bind(errorComponentView);
      return new MetamapFragmentIpCountryRestrictedBinding((ConstraintLayout) rootView, errorComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
