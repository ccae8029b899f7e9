package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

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

}
