/*
 * Base binding for an error screen with two Material buttons and one bound variable, an
 * error-message String; the subclass implements setErrorMessage and binds the text it controls.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentErrorMessagesBinding extends ViewDataBinding {
  // variables
  public String mErrorMessage;
  // views
  public final MaterialButton firstButton;
  public final MaterialButton secondButton;

  public FragmentErrorMessagesBinding(Object _bindingComponent, View _root
      , MaterialButton firstButton
      , MaterialButton secondButton
      ) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  /**
   * Implementations store the message and schedule a rebind rather than writing the view directly.
   */
  public abstract void setErrorMessage(String ErrorMessage);
}
