package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns the layout given here, never another view.
 */
public final class AlertValidateEmailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public AlertValidateEmailBinding(ConstraintLayout rootView, Button btnAceptar, Button btnCancel) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
