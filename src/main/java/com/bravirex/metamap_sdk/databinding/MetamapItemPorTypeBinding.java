/*
 * Declares an empty view binding type with no fields or factories.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapItemPorTypeBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
