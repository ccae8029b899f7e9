/*
 * Base binding for a layout with two buttons and no bound variables; the zero passed to
 * ViewDataBinding means it tracks no observable fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreditUnacceptedBinding extends ViewDataBinding {
  // views
  public final Button firstButton;
  public final Button secondButton;

  public FragmentCreditUnacceptedBinding(Object _bindingComponent, View _root
      , Button firstButton
      , Button secondButton
      ) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
