/*
 * Abstract data-binding base for an error card. It stores an included step-indicator binding and
 * four text views. It has no variables or setters, so a subclass only wires views.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorCardFragmentBinding extends ViewDataBinding {

    public final CreditStepsContinuationBinding continuationSteps;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    public ErrorCardFragmentBinding(Object _bindingComponent, View _root,
                                      CreditStepsContinuationBinding continuationSteps,
                                      TextView detailText, TextView footerText,
                                      TextView subtitleText, TextView titleText) {
        // The 0 passed to ViewDataBinding means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        // continuationSteps ends up null when no included binding is passed, so callers must check
        // it before use.
        if (continuationSteps != null) {
            this.continuationSteps = continuationSteps;
        } else {
                this.continuationSteps = null;
            }
        this.detailText = detailText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
