/*
 * Declares a view binding type with no view fields and no factory methods.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapLocationFetchingDialogBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
