package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A plain ViewBinding. Only the root and the EditText are exposed as fields.
 */
public final class AlertUpdateEmailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText editText;
    public AlertUpdateEmailBinding(ConstraintLayout rootView,
            Button button1, EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
