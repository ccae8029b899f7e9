/*
 * Binds the alert_update_phome layout as a plain ViewBinding exposing the root ConstraintLayout
 * and four child views. inflate() inflates the layout detached, adds it to the parent when asked,
 * and hands the root to bind(). bind() looks up the children in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
 */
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
 * A plain ViewBinding with no dirty flags or lock.
 */
public final class AlertUpdatePhomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnCloseDialog;
    public final TextInputEditText etPhone;
    public final ImageView ivCloseDialog;
    public final TextInputLayout tilPhone;
    public AlertUpdatePhomeBinding(ConstraintLayout rootView,
            Button btnCloseDialog, TextInputEditText etPhone,
            ImageView ivCloseDialog, TextInputLayout tilPhone) {
        this.rootView = rootView;
        this.btnCloseDialog = btnCloseDialog;
        this.etPhone = etPhone;
        this.ivCloseDialog = ivCloseDialog;
        this.tilPhone = tilPhone;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


  public static AlertUpdatePhomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, which bind() needs, even when a parent
    // is given for layout parameters.
    View root = inflater.inflate(R.layout.alert_update_phome, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertUpdatePhomeBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the constructor and falls
    // through to the error path with id set to the missing view.
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new AlertUpdatePhomeBinding((ConstraintLayout) rootView, btnCloseDialog, etPhone, ivCloseDialog, tilPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its resource name for the message. It throws
    // Resources.NotFoundException if the id has no resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
