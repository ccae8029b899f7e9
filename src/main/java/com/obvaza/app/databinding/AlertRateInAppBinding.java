/*
 * Wraps a ConstraintLayout as a ViewBinding root. The constructor also takes a Button and an
 * ImageView but stores only the root, which getRoot() returns.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AlertRateInAppBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public AlertRateInAppBinding(ConstraintLayout rootView, Button button,
            ImageView imageView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
