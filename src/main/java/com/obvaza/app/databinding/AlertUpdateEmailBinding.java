/*
 * Binds the alert_update_email layout as a plain ViewBinding exposing the root ConstraintLayout, a
 * Button and an EditText. The inflate overloads inflate the layout without attaching it and add it
 * to the parent on request. They then pass the root to bind(), which finds button1 and editText by
 * id before constructing the binding.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A plain ViewBinding.
 */
public final class AlertUpdateEmailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final EditText email;
    public AlertUpdateEmailBinding(ConstraintLayout rootView,
            Button button, EditText email) {
        this.rootView = rootView;
        this.button = button;
        this.email = email;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


  public static AlertUpdateEmailBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  public static AlertUpdateEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertUpdateEmailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Children are looked up in this order. The first one not found breaks out of the block with
      // id still naming it.
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // button1 fills the button field and editText fills email.
      return new AlertUpdateEmailBinding((ConstraintLayout) rootView, button1, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
