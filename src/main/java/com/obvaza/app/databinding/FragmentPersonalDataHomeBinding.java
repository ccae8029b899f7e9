/*
 * Declares the binding contract for a personal-data screen. It holds two bindable variables, a
 * Person and the view model, plus final references to a scroll body, a shimmer layout, a save
 * button, text inputs with their input layouts, an image and a link label. The constructor only
 * stores the views it receives and registers zero observable local fields with the parent. How the
 * variables reach the views is left to the implementation of the two abstract setters.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel;

import obvaza.domain.api.response.Person;

public abstract class FragmentPersonalDataHomeBinding extends ViewDataBinding {

    /**
     * A public field with no lock or dirty bit of its own; assigning it directly skips whatever
     * setViewModel does to schedule a rebind.
     */
    public PersonalDataViewModel mViewModel;

    /**
     * Like mViewModel, this is a plain field; changes reach the views only through the
     * implementation's setPerson.
     */
    public Person mPerson;
    public final ImageView avatarImage;
    public final Button btnSave;
    public final NestedScrollView clBody;
    public final TextInputEditText etCurp;
    public final TextInputEditText etEmail;
    public final TextInputEditText etInsta;
    public final TextInputEditText etFace;
    public final TextInputEditText etLastName;
    public final TextInputEditText etMotherLastName;
    public final TextInputEditText etName;
    /**
     * A plain EditText, unlike the TextInputEditText inputs around it.
     */
    public final EditText commentInput;
    /**
     * Held so the fragment can show or hide the loading placeholder; no variable is bound to it
     * here.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout mainContainer;
    public final TextInputLayout tilBirthdate;
    public final TextInputLayout layoutTwo;
    public final TextInputLayout tilEmail;
    public final TextInputLayout layoutFive;
    public final TextInputLayout layoutFour;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilName;
    public final TextInputLayout tilSecondSurname;
    /**
     * An editable input despite the tv prefix, wrapped by the tilBirthdate layout type.
     */
    public final TextInputEditText tvBirthdate;
    public final TextView tvLinkText;

    public FragmentPersonalDataHomeBinding(Object _bindingComponent, View _root, ImageView avatarImage, Button btnSave,
                                           NestedScrollView clBody, TextInputEditText etCurp,
                                           TextInputEditText etEmail, TextInputEditText etInsta,
                                           TextInputEditText etFace, TextInputEditText etLastName,
                                           TextInputEditText etMotherLastName, TextInputEditText etName,
                                           EditText commentInput, ShimmerFrameLayout shimmerLayout,
                                           ConstraintLayout mainContainer, TextInputLayout tilBirthdate,
                                           TextInputLayout layoutTwo, TextInputLayout tilEmail,
                                           TextInputLayout layoutFive, TextInputLayout layoutFour,
                                           TextInputLayout tilLastName, TextInputLayout tilName,
                                           TextInputLayout tilSecondSurname, TextInputEditText tvBirthdate,
                                           TextView tvLinkText) {
        // Passing 0 registers no observable local fields, as the personal-data form binding also
        // does.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.btnSave = btnSave;
        this.clBody = clBody;
        this.etCurp = etCurp;
        this.etEmail = etEmail;
        this.etInsta = etInsta;
        this.etFace = etFace;
        this.etLastName = etLastName;
        this.etMotherLastName = etMotherLastName;
        this.etName = etName;
        this.commentInput = commentInput;
        this.shimmerLayout = shimmerLayout;
        this.mainContainer = mainContainer;
        this.tilBirthdate = tilBirthdate;
        this.layoutTwo = layoutTwo;
        this.tilEmail = tilEmail;
        this.layoutFive = layoutFive;
        this.layoutFour = layoutFour;
        this.tilLastName = tilLastName;
        this.tilName = tilName;
        this.tilSecondSurname = tilSecondSurname;
        this.tvBirthdate = tvBirthdate;
        this.tvLinkText = tvLinkText;
    }

    /**
     * Abstract; the generated subclass decides which views the person's fields fill and whether
     * edits flow back.
     */
    public abstract void setPerson(Person person);

    /**
     * Abstract; the subclass decides where the view model is used, for example on a btnSave click.
     */
    public abstract void setViewModel(PersonalDataViewModel viewModel);

}
