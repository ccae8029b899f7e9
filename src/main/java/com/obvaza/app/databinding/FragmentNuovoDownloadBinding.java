/*
 * Exposes three buttons, an inner ConstraintLayout and two text views as final fields for the
 * generated subclass. No observable fields are registered with ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNuovoDownloadBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ConstraintLayout mainLayout;
    public final TextView titleText;
    public final TextView txtEnrolledCode;

    /**
     * The slot order given by FragmentNuovoDownloadBindingImpl does not follow this parameter
     * order, so each argument must match its parameter by position.
     */
    public FragmentNuovoDownloadBinding(Object bindingComponent, View root, Button firstButton, Button secondButton, Button thirdButton, ConstraintLayout mainLayout, TextView titleText, TextView txtEnrolledCode) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.txtEnrolledCode = txtEnrolledCode;
    }
}
