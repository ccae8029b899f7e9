/*
 * Declares a view binding type holding no views and offering no bind or inflate method.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapItemVerificationPreviewSmallBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
