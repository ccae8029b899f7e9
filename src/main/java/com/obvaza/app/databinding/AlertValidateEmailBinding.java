/*
 * Wraps the inflated email-validation dialog layout and its two buttons. inflate builds the view
 * tree and hands its root to bind. bind finds both buttons by ID or throws. The constructor then
 * keeps the root and buttons, so callers reach them without repeated lookups.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class AlertValidateEmailBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final Button button;
  public final Button dialogInfoUpdate;

  public AlertValidateEmailBinding(ConstraintLayout rootView, Button button, Button dialogInfoUpdate) {
    this.rootView = rootView;
    this.button = button;
    this.dialogInfoUpdate = dialogInfoUpdate;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AlertValidateEmailBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static AlertValidateEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // receives the ConstraintLayout. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_validate_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertValidateEmailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The button field receives the view found under btnAceptar, and dialogInfoUpdate receives
      // the one under btnCancel.
      return new AlertValidateEmailBinding((ConstraintLayout) rootView, btnAceptar, btnCancel);
    }
    // id still holds the ID of the lookup that failed, so the message names the first missing
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
