/*
 * Declares the views that a loan contract binding exposes as fields: four buttons, two checkboxes,
 * five text views and an included step binding. It also holds the Credit that setCredit stores and
 * the generated subclass renders into three of the text views.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import obvaza.domain.api.response.Credit;

public abstract class FragmentLoanContractBinding extends ViewDataBinding {
    public final Button continueButton;
    public final TextView daysText;
    public final Button firstButton;
    public final CheckBox firstCheckBox;
    public final TextView paymentText;
    /**
     * Neither final nor set by the constructor, so it stays null until setCredit assigns it.
     */
    public Credit credit;
    public final CreditStepsContinuationBinding creditSteps;
    public final Button secondButton;
    public final CheckBox secondCheckBox;
    public final Button thirdButton;
    public final TextView detalleDel;
    public final TextView amountText;
    public final TextView termsText;

    /**
     * In FragmentLoanContractBindingImpl this stores the credit, marks bit 0 dirty and schedules a
     * rebind.
     */
    public abstract void setCredit(Credit credit);

    /**
     * The parameter order differs from the field order above, so callers must pass the views in
     * this parameter sequence and not in declaration order.
     */
    public FragmentLoanContractBinding(Object bindingComponent, View root, Button continueButton, TextView termsText, CheckBox firstCheckBox, CheckBox secondCheckBox, TextView detalleDel, CreditStepsContinuationBinding creditSteps, TextView daysText, TextView paymentText,TextView amountText, Button firstButton, Button secondButton, Button thirdButton) {
        // A local field count of 0 registers no observable fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.continueButton = continueButton;
        this.termsText = termsText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.detalleDel = detalleDel;
        this.creditSteps = creditSteps;
        this.daysText = daysText;
        this.paymentText = paymentText;
        this.amountText = amountText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
