/*
 * A ViewBinding that keeps no views and whose getRoot() returns null.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RecipePlaceholderItemBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
