package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A plain ViewBinding with no dirty flags. Its only field is the root.
 */
public final class AlertUpdateContinueBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public AlertUpdateContinueBinding(ConstraintLayout rootView,
            Button btnContinue, Button btnUpdate) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
