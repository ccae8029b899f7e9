package com.obvaza.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the phone EditText, the info icon and the root layout, all fixed at construction.
 */
public abstract class LayoutPhoneBinding extends ViewDataBinding {
  public final EditText phoneView;

  public final ImageView infoView;

  public final ConstraintLayout rootLayout;

  public LayoutPhoneBinding(Object component, View view, EditText phoneView, ImageView infoView, ConstraintLayout rootLayout) {
    super(component, view, 0);
    this.phoneView = phoneView;
    this.infoView = infoView;
    this.rootLayout = rootLayout;
  }
}
