package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A plain ViewBinding with no dirty flags or lock. The root, the send button, the e-mail field with
 * its layout and the close icon are exposed as fields.
 */
public final class AlertEmailCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnSend;
    public final TextInputEditText etEmail;
    public final ImageView ivClose;
    public final TextInputLayout tilEmail;
    public AlertEmailCodeBinding(ConstraintLayout rootView, Button btnSend,
            TextInputEditText etEmail, ImageView ivClose,
            TextInputLayout tilEmail) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etEmail = etEmail;
        this.ivClose = ivClose;
        this.tilEmail = tilEmail;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


  public static AlertEmailCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertEmailCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertEmailCodeBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      return new AlertEmailCodeBinding((ConstraintLayout) rootView, btnSend, etEmail, ivClose, tilEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
