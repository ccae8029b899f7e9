/*
 * Declares a view binding with no view fields and no bind or inflate method.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapFragmentLoginButtonBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
