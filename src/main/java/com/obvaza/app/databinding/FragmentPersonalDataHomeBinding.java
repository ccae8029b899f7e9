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

/**
 * Base binding for the home personal-data screen. It holds the views plus the person and viewModel
 * variables, which the concrete subclass sets.
 */
public abstract class FragmentPersonalDataHomeBinding extends ViewDataBinding {

    /**
     * Stored by the subclass through setViewModel; nothing in this class reads it.
     */
    public PersonalDataViewModel mViewModel;

    /**
     * Stored by the subclass through setPerson; this class only declares the field.
     */
    public Person mPerson;
    public final ImageView menuCta;
    public final Button btnSave;
    public final NestedScrollView fragmentBody;
    public final TextInputEditText etCurp;
    public final TextInputEditText etEmail;
    public final TextInputEditText etInsta;
    public final TextInputEditText etFace;
    public final TextInputEditText etLastName;
    public final TextInputEditText etMotherLastName;
    public final TextInputEditText etName;
    public final EditText commentInput;
    /**
     * Shimmer container shown as the loading state of this screen.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout mainContainer;
    public final TextInputLayout tbNetwork;
    public final TextInputLayout tbNetworkTwo;
    public final TextInputLayout textFieldCountryThree;
    public final TextInputLayout textFieldCountryTwo;
    public final TextInputLayout tlHome;
    public final TextInputLayout tlHomeTwo;
    public final TextInputLayout tlHomeWifi;
    public final TextInputLayout tlNetwork;
    public final TextInputEditText tvBirthdate;
    public final TextView tvPageName;

    /**
     * Views arrive by position, so this parameter order must stay in step with the subclass's
     * call. Swapping two views of the same type would compile but bind the wrong fields.
     */
    public FragmentPersonalDataHomeBinding(Object _bindingComponent, View _root, ImageView menuCta, Button btnSave,
                                           NestedScrollView fragmentBody, TextInputEditText etCurp,
                                           TextInputEditText etEmail, TextInputEditText etInsta,
                                           TextInputEditText etFace, TextInputEditText etLastName,
                                           TextInputEditText etMotherLastName, TextInputEditText etName,
                                           EditText commentInput, ShimmerFrameLayout shimmerLayout,
                                           ConstraintLayout mainContainer, TextInputLayout tbNetwork,
                                           TextInputLayout tbNetworkTwo, TextInputLayout textFieldCountryThree,
                                           TextInputLayout textFieldCountryTwo, TextInputLayout tlHome,
                                           TextInputLayout tlHomeTwo, TextInputLayout tlHomeWifi,
                                           TextInputLayout tlNetwork, TextInputEditText tvBirthdate,
                                           TextView tvPageName) {
        // 0 local fields: this base observes nothing itself.
        super(_bindingComponent, _root, 0);
        this.menuCta = menuCta;
        this.btnSave = btnSave;
        this.fragmentBody = fragmentBody;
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
        this.tbNetwork = tbNetwork;
        this.tbNetworkTwo = tbNetworkTwo;
        this.textFieldCountryThree = textFieldCountryThree;
        this.textFieldCountryTwo = textFieldCountryTwo;
        this.tlHome = tlHome;
        this.tlHomeTwo = tlHomeTwo;
        this.tlHomeWifi = tlHomeWifi;
        this.tlNetwork = tlNetwork;
        this.tvBirthdate = tvBirthdate;
        this.tvPageName = tvPageName;
    }

    /**
     * Abstract; the concrete subclass decides how a new person reaches the views.
     */
    public abstract void setPerson(Person person);

    public abstract void setViewModel(PersonalDataViewModel viewModel);

}
