/*
 * Declares the address form's typed views plus two bound variables, an Address and an
 * AddressViewModel, which a subclass sets through the abstract setters. The subclass assigns the
 * final view fields once through this constructor and keeps the variables in mAddress and
 * mViewModel. It reads them when it copies address text into the inputs and when the save button
 * is clicked.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvaza.app.ui.survey.address.AddressViewModel;

import obvaza.domain.api.request.Address;

public abstract class FragmentAddressBinding extends ViewDataBinding {

    public final AutoCompleteTextView autoCompleteLivingPlace;
    public final AutoCompleteTextView autoCompleteVoucher;
    public final AutoCompleteTextView cityDropdown;
    public final Button saveButton;
    public final TextInputEditText streetInput;
    public final TextInputEditText numberInput;
    public final AutoCompleteTextView autoCompleteSuburb;
    public final TextInputEditText editTextNumExt;
    public final TextInputEditText zipInput;
    public final TextInputEditText editTextStreet;
    public final TextInputEditText editTextZipCode;
    public final ImageView mapIcon;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout inputLayoutLivingPlace;
    public final TextInputLayout inputLayoutVoucher;
    public final TextInputLayout inputLayoutStreet;
    public final TextInputLayout streetLayout;
    public final TextInputLayout numberLayout;
    public final TextInputLayout inputLayoutSuburb;
    public final TextInputLayout inputLayoutNumExt;
    public final TextInputLayout zipLayout;
    public final TextInputLayout inputLayoutZipCode;
    /**
     * The address shown and edited by the form; it may be null, in which case the subclass pushes
     * null text to the inputs and drops edits.
     */
    public Address mAddress;
    /**
     * Receives the save action; the subclass reads it at click time.
     */
    public AddressViewModel mViewModel;

    public FragmentAddressBinding(Object _bindingComponent, View _root, AutoCompleteTextView autoCompleteLivingPlace, AutoCompleteTextView autoCompleteVoucher, AutoCompleteTextView cityDropdown, Button saveButton, TextInputEditText streetInput, TextInputEditText numberInput, AutoCompleteTextView autoCompleteSuburb, TextInputEditText editTextNumExt, TextInputEditText zipInput, TextInputEditText editTextStreet, TextInputEditText editTextZipCode, ImageView mapIcon, ConstraintLayout rootLayout, TextInputLayout inputLayoutLivingPlace, TextInputLayout inputLayoutVoucher, TextInputLayout inputLayoutStreet, TextInputLayout streetLayout, TextInputLayout numberLayout, TextInputLayout inputLayoutSuburb, TextInputLayout inputLayoutNumExt, TextInputLayout zipLayout, TextInputLayout inputLayoutZipCode) {
        // Zero observed local fields: changes inside the Address are not watched, and only calls
        // to setAddress reach the views.
        super(_bindingComponent, _root, 0);
        this.autoCompleteLivingPlace = autoCompleteLivingPlace;
        this.autoCompleteVoucher = autoCompleteVoucher;
        this.cityDropdown = cityDropdown;
        this.saveButton = saveButton;
        this.streetInput = streetInput;
        this.numberInput = numberInput;
        this.autoCompleteSuburb = autoCompleteSuburb;
        this.editTextNumExt = editTextNumExt;
        this.zipInput = zipInput;
        this.editTextStreet = editTextStreet;
        this.editTextZipCode = editTextZipCode;
        this.mapIcon = mapIcon;
        this.rootLayout = rootLayout;
        this.inputLayoutLivingPlace = inputLayoutLivingPlace;
        this.inputLayoutVoucher = inputLayoutVoucher;
        this.inputLayoutStreet = inputLayoutStreet;
        this.streetLayout = streetLayout;
        this.numberLayout = numberLayout;
        this.inputLayoutSuburb = inputLayoutSuburb;
        this.inputLayoutNumExt = inputLayoutNumExt;
        this.zipLayout = zipLayout;
        this.inputLayoutZipCode = inputLayoutZipCode;
    }

    /**
     * Implemented by the subclass to store the address, mark it dirty and schedule a rebind; the
     * inputs change only on that later pass.
     */
    public abstract void setAddress(Address address);

    /**
     * Returns the stored object as it is, including any edits the subclass's write-back listeners
     * have already applied to it.
     */
    public Address getAddress() {
        return mAddress;
    }

    /**
     * Stores the view model used by the save button; the subclass refreshes no view for it.
     */
    public abstract void setViewModel(AddressViewModel viewModel);
}
