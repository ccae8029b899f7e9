/*
 * A ViewBinding with no fields whose getRoot returns null.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DropdownItemBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
