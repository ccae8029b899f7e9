package com.obvaza.app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel;

import obvaza.domain.api.response.Person;

/**
 * Base binding for the personal-data form. It holds the views and three variables: person,
 * isChecked and viewModel. The concrete subclass sets them through the abstract setters and marks
 * them dirty.
 */
public abstract class FragmentPersonalDataBinding extends ViewDataBinding {

    /**
     * Edits in the bound text inputs are written back into this object. A null person drops those
     * edits.
     */
    public Person person;

    /**
     * Chooses the click action: true calls updatePersonalData, false calls addPersonalData.
     */
    public Boolean isChecked;

    /**
     * Read only when btnSteps is clicked. A null view model makes the click do nothing.
     */
    public PersonalDataViewModel viewModel;
    public final AutoCompleteTextView cityInput;
    public final AutoCompleteTextView districtInput;
    public final AutoCompleteTextView streetInput;
    public final ImageView headerIcon;
    public final Button btnSteps;
    public final TextInputEditText curpInput;
    public final TextInputEditText lastNameInput;
    public final EditText middleNameInput;
    public final TextInputEditText dobInput;
    public final TextInputEditText inputCountry;
    public final TextInputEditText inputState;
    public final TextInputEditText inputEmail;
    public final TextInputEditText inputBorn;
    public final EditText inputFacebook;
    public final ImageView ivInfoFacebook;
    public final ImageView ivInfoInstagram;
    public final ConstraintLayout rootLayout;
    /**
     * The included steps layout. It is null when the layout has no include at that slot.
     */
    public final CreditStepsBinding sharedLayout;
    public final TextInputLayout textField;
    public final TextInputLayout textFieldThree;
    public final TextInputLayout textFieldTwo;
    public final TextInputLayout textInputLayout;
    public final TextInputLayout textInputLayout2;
    public final TextInputLayout textInputLayout3;
    public final TextInputLayout textInputLayout4;
    public final TextInputLayout textInputLayout5;
    public final TextInputLayout tilPhone;
    public final TextInputLayout tilReference;
    public final TextInputLayout tilReferencePhone;
    public final TextInputLayout tilStreetNumber;
    public final TextInputEditText tvBirth;
    public final TextView tvSteps;
    public final TextView tvTitle;

    /**
     * The subclass passes views by position, so the parameter order must stay in step with its
     * call. Reordering two views of the same type would compile but swap the fields.
     */
    public FragmentPersonalDataBinding(Object _bindingComponent, View _root, AutoCompleteTextView cityInput,
                                       AutoCompleteTextView districtInput, AutoCompleteTextView streetInput,
                                       ImageView headerIcon, Button btnSteps, TextInputEditText curpInput,
                                       TextInputEditText lastNameInput, EditText middleNameInput,
                                       TextInputEditText dobInput, TextInputEditText inputCountry,
                                       TextInputEditText inputState, TextInputEditText inputEmail,
                                       TextInputEditText inputBorn, EditText inputFacebook,
                                       ImageView ivInfoFacebook, ImageView ivInfoInstagram,
                                       ConstraintLayout rootLayout, CreditStepsBinding sharedLayout,
                                       TextInputLayout textField, TextInputLayout textFieldThree,
                                       TextInputLayout textFieldTwo, TextInputLayout textInputLayout,
                                       TextInputLayout textInputLayout2, TextInputLayout textInputLayout3,
                                       TextInputLayout textInputLayout4, TextInputLayout textInputLayout5,
                                       TextInputLayout tilPhone, TextInputLayout tilReference,
                                       TextInputLayout tilReferencePhone, TextInputLayout tilStreetNumber,
                                       TextInputEditText tvBirth, TextView tvSteps, TextView tvTitle) {
        // 0 local fields: nothing here is observed, so only the setters and invalidateAll schedule
        // a rebind.
        super(_bindingComponent, _root, 0);
        this.cityInput = cityInput;
        this.districtInput = districtInput;
        this.streetInput = streetInput;
        this.headerIcon = headerIcon;
        this.btnSteps = btnSteps;
        this.curpInput = curpInput;
        this.lastNameInput = lastNameInput;
        this.middleNameInput = middleNameInput;
        this.dobInput = dobInput;
        this.inputCountry = inputCountry;
        this.inputState = inputState;
        this.inputEmail = inputEmail;
        this.inputBorn = inputBorn;
        this.inputFacebook = inputFacebook;
        this.ivInfoFacebook = ivInfoFacebook;
        this.ivInfoInstagram = ivInfoInstagram;
        this.rootLayout = rootLayout;
        this.sharedLayout = sharedLayout;
        this.textField = textField;
        this.textFieldThree = textFieldThree;
        this.textFieldTwo = textFieldTwo;
        this.textInputLayout = textInputLayout;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout3 = textInputLayout3;
        this.textInputLayout4 = textInputLayout4;
        this.textInputLayout5 = textInputLayout5;
        this.tilPhone = tilPhone;
        this.tilReference = tilReference;
        this.tilReferencePhone = tilReferencePhone;
        this.tilStreetNumber = tilStreetNumber;
        this.tvBirth = tvBirth;
        this.tvSteps = tvSteps;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setPerson(Person person);

    public abstract void setIsChecked(Boolean isChecked);

    public abstract void setViewModel(PersonalDataViewModel viewModel);

}
