/*
 * Declares the binding contract for the personal-data form. It holds three bindable variables: a
 * Person, a Boolean flag that picks add or update on submit, and the view model. It also holds
 * final references to every input, input layout and label, which the generated implementation
 * takes from the inflated layout. The constructor only stores the views it receives and registers
 * zero observable local fields. Callers push new values through the three abstract setters, and
 * the implementation turns each call into a scheduled rebind.
 */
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

public abstract class FragmentPersonalDataBinding extends ViewDataBinding {

    /**
     * Source of the ten text fields, and also the target that user edits are written back into; it
     * is passed to the view model on submit. Assign it through setPerson, because assigning the
     * field directly marks nothing dirty and schedules no rebind.
     */
    public Person person;

    /**
     * Read when submitButton is clicked: true sends the person to updatePersonalData and false
     * sends it to addPersonalData.
     */
    public Boolean isChecked;

    /**
     * Read only when submitButton is clicked. A null view model makes the click do nothing.
     */
    public PersonalDataViewModel viewModel;
    public final AutoCompleteTextView actCivil;
    public final AutoCompleteTextView actRedSocial;
    public final AutoCompleteTextView actReligion;
    public final ImageView iconView;
    public final Button submitButton;
    public final TextInputEditText etCurp;
    public final TextInputEditText etDep;
    /**
     * A plain EditText, unlike most of the other inputs; the implementation binds it two-way to
     * person.email.
     */
    public final EditText etEmail;
    public final TextInputEditText etFace;
    public final TextInputEditText etInsta;
    public final TextInputEditText etLastName;
    public final TextInputEditText etMotherLastName;
    public final TextInputEditText etName;
    /**
     * Despite its name, the implementation binds this input two-way to person.rfc.
     */
    public final EditText noteInput;
    public final ImageView ivGoBack;
    public final ImageView ivGoFinish;
    public final ConstraintLayout rootLayout;
    /**
     * Nested binding for an included layout; the implementation passes null when that view is
     * absent from the inflated layout.
     */
    public final CreditStepsBinding progress;
    public final TextInputLayout tilBirthdate;
    public final TextInputLayout tilCivil;
    public final TextInputLayout tilCurp;
    public final TextInputLayout tilDep;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilFace;
    public final TextInputLayout tilInsta;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilName;
    public final TextInputLayout tilRedSocial;
    public final TextInputLayout tilReligion;
    public final TextInputLayout tilMotherLastName;
    /**
     * An editable input despite the tv prefix; the implementation binds it two-way to
     * person.birthDate.
     */
    public final TextInputEditText tvBirthdate;
    public final TextView txtLinkCURP;
    public final TextView subtitleText;

    public FragmentPersonalDataBinding(Object _bindingComponent, View _root, AutoCompleteTextView actCivil,
                                       AutoCompleteTextView actRedSocial, AutoCompleteTextView actReligion,
                                       ImageView iconView, Button submitButton, TextInputEditText etCurp,
                                       TextInputEditText etDep, EditText etEmail,
                                       TextInputEditText etFace, TextInputEditText etInsta,
                                       TextInputEditText etLastName, TextInputEditText etMotherLastName,
                                       TextInputEditText etName, EditText noteInput,
                                       ImageView ivGoBack, ImageView ivGoFinish,
                                       ConstraintLayout rootLayout, CreditStepsBinding progress,
                                       TextInputLayout tilBirthdate, TextInputLayout tilCivil,
                                       TextInputLayout tilCurp, TextInputLayout tilDep,
                                       TextInputLayout tilEmail, TextInputLayout tilFace,
                                       TextInputLayout tilInsta, TextInputLayout tilLastName,
                                       TextInputLayout tilName, TextInputLayout tilRedSocial,
                                       TextInputLayout tilReligion, TextInputLayout tilMotherLastName,
                                       TextInputEditText tvBirthdate, TextView txtLinkCURP, TextView subtitleText) {
        // Passing 0 registers no observable local fields, which is why the implementation's
        // onFieldChange simply returns false.
        super(_bindingComponent, _root, 0);
        this.actCivil = actCivil;
        this.actRedSocial = actRedSocial;
        this.actReligion = actReligion;
        this.iconView = iconView;
        this.submitButton = submitButton;
        this.etCurp = etCurp;
        this.etDep = etDep;
        this.etEmail = etEmail;
        this.etFace = etFace;
        this.etInsta = etInsta;
        this.etLastName = etLastName;
        this.etMotherLastName = etMotherLastName;
        this.etName = etName;
        this.noteInput = noteInput;
        this.ivGoBack = ivGoBack;
        this.ivGoFinish = ivGoFinish;
        this.rootLayout = rootLayout;
        this.progress = progress;
        this.tilBirthdate = tilBirthdate;
        this.tilCivil = tilCivil;
        this.tilCurp = tilCurp;
        this.tilDep = tilDep;
        this.tilEmail = tilEmail;
        this.tilFace = tilFace;
        this.tilInsta = tilInsta;
        this.tilLastName = tilLastName;
        this.tilName = tilName;
        this.tilRedSocial = tilRedSocial;
        this.tilReligion = tilReligion;
        this.tilMotherLastName = tilMotherLastName;
        this.tvBirthdate = tvBirthdate;
        this.txtLinkCURP = txtLinkCURP;
        this.subtitleText = subtitleText;
    }

    /**
     * The implementation stores the person, marks it dirty and requests a rebind that rewrites all
     * ten text fields on the next pass.
     */
    public abstract void setPerson(Person person);

    /**
     * Changing this flag updates no view; it only changes which view-model method the next click
     * calls.
     */
    public abstract void setIsChecked(Boolean isChecked);

    /**
     * The view model is only read at click time, so setting it late still takes effect on the next
     * click.
     */
    public abstract void setViewModel(PersonalDataViewModel viewModel);

}
