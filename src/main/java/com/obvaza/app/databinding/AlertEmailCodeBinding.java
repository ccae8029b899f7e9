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
 * A plain ViewBinding with no dirty flags or lock. Only the root, the code input field and its
 * layout are exposed as fields.
 */
public final class AlertEmailCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText textInputEditText;
    public final TextInputLayout textInputLayout;
    public AlertEmailCodeBinding(ConstraintLayout rootView, Button button,
            TextInputEditText textInputEditText, ImageView textView16,
            TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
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
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textView16;
      ImageView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new AlertEmailCodeBinding((ConstraintLayout) rootView, button, textInputEditText, textView16, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
