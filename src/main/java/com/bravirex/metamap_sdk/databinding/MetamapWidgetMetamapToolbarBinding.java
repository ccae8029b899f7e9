/*
 * Declares an empty view binding type with no fields and no factory methods.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapWidgetMetamapToolbarBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
