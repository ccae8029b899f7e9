/*
 * Binds the alert_update_continue layout as a plain ViewBinding holding the root ConstraintLayout
 * and two buttons. inflate() inflates the layout detached, adds it to the parent when asked, and
 * then calls bind(). bind() looks up each required child by id and builds the binding, or throws
 * NullPointerException if one is absent.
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

/**
 * A plain ViewBinding with no dirty flags.
 */
public final class AlertUpdateContinueBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final Button dialogInfoUpdate;
    public AlertUpdateContinueBinding(ConstraintLayout rootView,
            Button button, Button dialogInfoUpdate) {
        this.rootView = rootView;
        this.button = button;
        this.dialogInfoUpdate = dialogInfoUpdate;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


  public static AlertUpdateContinueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertUpdateContinueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which bind()
    // needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.alert_update_continue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertUpdateContinueBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // btnContinue becomes the button field and btnUpdate becomes dialogInfoUpdate. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new AlertUpdateContinueBinding((ConstraintLayout) rootView, btnContinue, btnUpdate);
    }
    // id still holds the last id tried, so the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
