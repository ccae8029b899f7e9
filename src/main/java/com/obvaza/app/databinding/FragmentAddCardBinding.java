package com.obvaza.app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the add-card layout. It declares no variable setters, so every subclass only
 * maps views.
 */
public abstract class FragmentAddCardBinding extends ViewDataBinding {

    public final AutoCompleteTextView dropdownField;
    public final Button submitButton;
    public final CardView cardContainer;
    public final TextInputLayout cardNumberLayout;
    /**
     * Binding of the included steps layout. It is null when the layout has no view in that slot.
     */
    public final CreditStepsContinuationBinding stepsContinuation;
    public final TextInputLayout expiryLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView errorText;
    public final TextView helperText;
    public final EditText cardEditText;

    public FragmentAddCardBinding(Object _bindingComponent, View _root, AutoCompleteTextView dropdownField, Button submitButton, CardView cardContainer, TextInputLayout cardNumberLayout, CreditStepsContinuationBinding stepsContinuation, TextInputLayout expiryLayout, TextView titleText, TextView subtitleText, TextView errorText, TextView helperText, EditText cardEditText) {
        // Each view is stored once here. None of the fields are reassigned afterward.
        super(_bindingComponent, _root, 0);
        this.dropdownField = dropdownField;
        this.submitButton = submitButton;
        this.cardContainer = cardContainer;
        this.cardNumberLayout = cardNumberLayout;
        this.stepsContinuation = stepsContinuation;
        this.expiryLayout = expiryLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.cardEditText = cardEditText;
    }

}
