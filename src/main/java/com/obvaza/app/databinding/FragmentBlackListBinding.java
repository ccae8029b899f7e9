/*
 * Abstract binding for a layout that exposes one button; a concrete subclass finds the view and
 * passes it in.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBlackListBinding extends ViewDataBinding {

  public final Button button;

  public FragmentBlackListBinding(Object _bindingComponent, View _root, Button button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
