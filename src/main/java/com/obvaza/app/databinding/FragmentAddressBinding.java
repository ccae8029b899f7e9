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

/**
 * Holds the address form's views plus the Address and view model variables. Subclasses must mark
 * these dirty when set.
 */
public abstract class FragmentAddressBinding extends ViewDataBinding {

    public final AutoCompleteTextView countryDropdown;
    public final AutoCompleteTextView stateDropdown;
    public final AutoCompleteTextView cityDropdown;
    public final Button saveButton;
    public final TextInputEditText streetInput;
    public final TextInputEditText numberInput;
    public final TextInputEditText complementInput;
    public final TextInputEditText neighborhoodInput;
    public final TextInputEditText zipInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText referenceInput;
    public final ImageView mapIcon;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout countryLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout streetLayout;
    public final TextInputLayout numberLayout;
    public final TextInputLayout complementLayout;
    public final TextInputLayout neighborhoodLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout referenceLayout;
    /**
     * Written by setAddress and read both on binding and on save clicks. It may be null.
     */
    public Address mAddress;
    /**
     * Read when the save button is clicked. With none set, the click does nothing.
     */
    public AddressViewModel mViewModel;

    public FragmentAddressBinding(Object _bindingComponent, View _root, AutoCompleteTextView countryDropdown, AutoCompleteTextView stateDropdown, AutoCompleteTextView cityDropdown, Button saveButton, TextInputEditText streetInput, TextInputEditText numberInput, TextInputEditText complementInput, TextInputEditText neighborhoodInput, TextInputEditText zipInput, TextInputEditText cityInput, TextInputEditText referenceInput, ImageView mapIcon, ConstraintLayout rootLayout, TextInputLayout countryLayout, TextInputLayout stateLayout, TextInputLayout cityLayout, TextInputLayout streetLayout, TextInputLayout numberLayout, TextInputLayout complementLayout, TextInputLayout neighborhoodLayout, TextInputLayout zipLayout, TextInputLayout referenceLayout) {
        super(_bindingComponent, _root, 0);
        this.countryDropdown = countryDropdown;
        this.stateDropdown = stateDropdown;
        this.cityDropdown = cityDropdown;
        this.saveButton = saveButton;
        this.streetInput = streetInput;
        this.numberInput = numberInput;
        this.complementInput = complementInput;
        this.neighborhoodInput = neighborhoodInput;
        this.zipInput = zipInput;
        this.cityInput = cityInput;
        this.referenceInput = referenceInput;
        this.mapIcon = mapIcon;
        this.rootLayout = rootLayout;
        this.countryLayout = countryLayout;
        this.stateLayout = stateLayout;
        this.cityLayout = cityLayout;
        this.streetLayout = streetLayout;
        this.numberLayout = numberLayout;
        this.complementLayout = complementLayout;
        this.neighborhoodLayout = neighborhoodLayout;
        this.zipLayout = zipLayout;
        this.referenceLayout = referenceLayout;
    }

    /**
     * Implementations store the address, mark it dirty and request a rebind, so the form shows its
     * fields.
     */
    public abstract void setAddress(Address address);

    /**
     * Implementations store the view model and request a rebind. No view text depends on it.
     */
    public abstract void setViewModel(AddressViewModel viewModel);
}
