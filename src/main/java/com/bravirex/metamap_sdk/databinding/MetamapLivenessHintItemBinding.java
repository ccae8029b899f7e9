/*
 * Declares an empty view binding with no fields and no bind or inflate method.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapLivenessHintItemBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
