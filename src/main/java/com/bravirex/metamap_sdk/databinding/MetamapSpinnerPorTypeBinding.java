/*
 * Declares a view binding holding no child views and offering no bind method.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapSpinnerPorTypeBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
