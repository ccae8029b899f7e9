/*
 * Declares the typed view references of an add-card layout, assigned once by the binding subclass
 * and final afterwards, with no bound variables.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddCardBinding extends ViewDataBinding {

    public final AutoCompleteTextView autoCompleteTextView;
    public final Button submitButton;
    public final CardView cvLoanInfo;
    public final TextInputLayout inputPaymentNumber;
    /**
     * Holds the binding of an included steps layout rather than a view; the subclass passes null
     * when that include is absent.
     */
    public final CreditStepsContinuationBinding stepsContinuation;
    public final TextInputLayout expiryLayout;
    public final TextView titleText;
    public final TextView tvNewCard;
    public final TextView errorText;
    public final TextView helperText;
    public final EditText txtPaymentNumber;

    /**
     * Passes 0 as the count of observed local fields, so the base class tracks no observable
     * fields for this layout.
     */
    public FragmentAddCardBinding(Object _bindingComponent, View _root, AutoCompleteTextView autoCompleteTextView, Button submitButton, CardView cvLoanInfo, TextInputLayout inputPaymentNumber, CreditStepsContinuationBinding stepsContinuation, TextInputLayout expiryLayout, TextView titleText, TextView tvNewCard, TextView errorText, TextView helperText, EditText txtPaymentNumber) {
        super(_bindingComponent, _root, 0);
        this.autoCompleteTextView = autoCompleteTextView;
        this.submitButton = submitButton;
        this.cvLoanInfo = cvLoanInfo;
        this.inputPaymentNumber = inputPaymentNumber;
        this.stepsContinuation = stepsContinuation;
        this.expiryLayout = expiryLayout;
        this.titleText = titleText;
        this.tvNewCard = tvNewCard;
        this.errorText = errorText;
        this.helperText = helperText;
        this.txtPaymentNumber = txtPaymentNumber;
    }

}
