/*
 * Declares an empty view binding with no fields and no factory methods.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MetamapItemLanguageBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
