package com.obvaza.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the phone EditText and the root layout, both fixed at construction.
 */
public abstract class LayoutPhoneBinding extends ViewDataBinding {
  public final EditText editText;

  public final ConstraintLayout rootLayout;

  public LayoutPhoneBinding(Object component, View view, EditText editText, ConstraintLayout rootLayout) {
    super(component, view, 0);
    this.editText = editText;
    this.rootLayout = rootLayout;
  }
}
