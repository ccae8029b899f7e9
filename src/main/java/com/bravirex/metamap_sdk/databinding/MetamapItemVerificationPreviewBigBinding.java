/*
 * Declares a view binding with no view fields and no factory methods to build it.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapItemVerificationPreviewBigBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
