/*
 * Declares a view binding type with no child fields and no bind method.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapAlertDialogBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
