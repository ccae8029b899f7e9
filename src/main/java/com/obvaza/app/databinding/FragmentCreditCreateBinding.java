/*
 * Abstract binding for a layout that exposes one button, supplied by a concrete subclass.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreditCreateBinding extends ViewDataBinding {

  public final Button button;

  public FragmentCreditCreateBinding(Object _bindingComponent, View _root, Button button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
