/*
 * Runs the library's dirty-flag cycle for the personal-data form. Each setter stores its value,
 * ORs a bit into mDirtyFlags and requests a rebind, and executeBindings later takes and clears
 * those bits to decide what to push into the views. Bit 1 is person, 2 is isChecked, 4 is
 * viewModel and 8 is the full pass scheduled by invalidateAll. Only person and the full pass
 * change any view. Typing flows back into the same Person through the InverseBindingListener
 * fields, and a click reaches onAction, which reads all three variables at that moment.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvaza.app.generated.callback.OnClickListener;
import com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel;

import obvaza.domain.api.response.Person;

/**
 * Binds ten Person text fields two-way to the inputs and routes the submitButton click to the view
 * model.
 */
public class FragmentPersonalDataBindingImpl extends FragmentPersonalDataBinding implements OnClickListener.Listener {

    /**
     * Keys are view ids and values are slots in the bindings array; slots 13 to 35 are looked up
     * through this table.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(2131362581, 13);
        idToIndex.put(2131361924, 14);
        idToIndex.put(2131362374, 15);
        idToIndex.put(2131362375, 16);
        idToIndex.put(2131363134, 17);
        idToIndex.put(2131362694, 18);
        idToIndex.put(2131362827, 19);
        idToIndex.put(2131362824, 20);
        idToIndex.put(2131362833, 21);
        idToIndex.put(2131362820, 22);
        idToIndex.put(2131362821, 23);
        idToIndex.put(2131362822, 24);
        idToIndex.put(2131362814, 25);
        idToIndex.put(2131362819, 26);
        idToIndex.put(2131362816, 27);
        idToIndex.put(2131361844, 28);
        idToIndex.put(2131362832, 29);
        idToIndex.put(2131361848, 30);
        idToIndex.put(2131362831, 31);
        idToIndex.put(2131361847, 32);
        idToIndex.put(2131362818, 33);
        idToIndex.put(2131363075, 34);
        idToIndex.put(2131363073, 35);
    }
    /**
     * Fires on each text change of etCurp once executeBindings has attached it as a watcher. It
     * reads the current text and writes it into whatever Person is bound at that moment, and drops
     * the edit when no person is set. The nine listeners below follow the same pattern for their
     * own view and Person setter.
     */
    public final InverseBindingListener etCurpandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.curp
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCurp);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setCurp(callbackArg_0);
            }
        }
    };
    public final InverseBindingListener etDepandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.economicDependents
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etDep);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setEconomicDependents(callbackArg_0);
            }
        }
    };
    public final InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setEmail(callbackArg_0);
            }
        }
    };
    public final InverseBindingListener etFaceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.facebook
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFace);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setFacebook(callbackArg_0);
            }
        }
    };
    public final InverseBindingListener etInstaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.instagram
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInsta);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setInstagram(callbackArg_0);
            }
        }
    };
    public final InverseBindingListener etLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.firstSurname
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLastName);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setFirstSurname(callbackArg_0);
            }
        }
    };
    public final InverseBindingListener etMotherLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.secondSurname
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMotherLastName);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setSecondSurname(callbackArg_0);
            }
        }
    };
    public final InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.firstName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setFirstName(callbackArg_0);
            }
        }
    };
    /**
     * Edits in noteInput end up in person.rfc.
     */
    public final InverseBindingListener noteInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.rfc
            String callbackArg_0 = TextViewBindingAdapter.getTextString(noteInput);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setRfc(callbackArg_0);
            }
        }
    };
    public final InverseBindingListener tvBirthdateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of person.birthDate
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBirthdate);
            Person person = FragmentPersonalDataBindingImpl.this.person;
            if (person != null) {
                person.setBirthDate(callbackArg_0);
            }
        }
    };
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll overwrites it with 8;
     * every read and write of it happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Built with this binding as its Listener, so onAction performs the submit; executeBindings
     * attaches it to submitButton only on a full pass.
     */
    public final OnClickListener mCallback5;

    public FragmentPersonalDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 36 covers slots 0 to 35, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, idToIndex));
    }

    private FragmentPersonalDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is set by the layout mapping, not by field order; for example, actCivil comes
        // from slot 28, submitButton from 12 and subtitleText from 17. progress is bound only when
        // slot 13 holds a view.
        super(bindingComponent, root,
                (AutoCompleteTextView) bindings[28], (AutoCompleteTextView) bindings[32], (AutoCompleteTextView) bindings[30], (ImageView) bindings[14], (Button) bindings[12], (TextInputEditText) bindings[10], (TextInputEditText) bindings[9], (EditText) bindings[5], (TextInputEditText) bindings[6], (TextInputEditText) bindings[7], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (TextInputEditText) bindings[2], (EditText) bindings[11],
                (ImageView) bindings[15], (ImageView) bindings[16], (ConstraintLayout) bindings[1], bindings[13] != null ? CreditStepsBinding.bind((View) bindings[13]) : null,
                (TextInputLayout) bindings[25], (TextInputLayout) bindings[27], (TextInputLayout) bindings[33], (TextInputLayout) bindings[26], (TextInputLayout) bindings[22], (TextInputLayout) bindings[23], (TextInputLayout) bindings[24], (TextInputLayout) bindings[20], (TextInputLayout) bindings[19],
                (TextInputLayout) bindings[31], (TextInputLayout) bindings[29], (TextInputLayout) bindings[21], (TextInputEditText) bindings[8],
                (TextView) bindings[34], (TextView) bindings[17]);
        // Only type-checked; these views have no field.
        LinearLayout linearLayout = (LinearLayout) bindings[18];
        TextView textView = (TextView) bindings[35];
        this.submitButton.setTag(null);
        this.etCurp.setTag(null);
        this.etDep.setTag(null);
        this.etEmail.setTag(null);
        this.etFace.setTag(null);
        this.etInsta.setTag(null);
        this.etLastName.setTag(null);
        this.etMotherLastName.setTag(null);
        this.etName.setTag(null);
        this.noteInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        this.tvBirthdate.setTag(null);
        // Tags the root view with this binding.
        root.setTag(2131362117, this);
        // Assigned before invalidateAll, so the full pass it schedules attaches a ready listener
        // to submitButton.
        mCallback5 = new OnClickListener(this);
        invalidateAll();
    }

    @Override
    public final void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setPerson(Person person) {
        this.person = person;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setViewModel(PersonalDataViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // person
        Person person = this.person;
        // person.firstSurname
        String personFirstSurname = null;
        // person.rfc
        String personRfc = null;
        // person.email
        String personEmail = null;
        // person.instagram
        String personInstagram = null;
        // person.economicDependents
        String personEconomicDependents = null;
        // person.firstName
        String personFirstName = null;
        // person.facebook
        String personFacebook = null;
        // person.birthDate
        String personBirthDate = null;
        // person.secondSurname
        String personSecondSurname = null;
        // person.curp
        String personCurp = null;

        // 0x9 selects person (1) or the full pass (8). For example, after only setIsChecked the
        // flags are 2, and 2 & 0x9 = 0, so no text is read or written.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null person all ten strings stay null, and those nulls are then passed to
            // setText below.
            if (person != null) {
                // read person.firstSurname
                personFirstSurname = person.getFirstSurname();
                // read person.rfc
                personRfc = person.getRfc();
                // read person.email
                personEmail = person.getEmail();
                // read person.instagram
                personInstagram = person.getInstagram();
                // read person.economicDependents
                personEconomicDependents = person.getEconomicDependents();
                // read person.firstName
                personFirstName = person.getFirstName();
                // read person.facebook
                personFacebook = person.getFacebook();
                // read person.birthDate
                personBirthDate = person.getBirthDate();
                // read person.secondSurname
                personSecondSurname = person.getSecondSurname();
                // read person.curp
                personCurp = person.getCurp();
            }
        }
        // Watchers and the click listener are attached only on the full pass, because they never
        // change. A new person reuses them, since each one reads this.person when it fires.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.etCurp, null, null, null, etCurpandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etDep, null, null, null, etDepandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etFace, null, null, null, etFaceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etInsta, null, null, null, etInstaandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etLastName, null, null, null, etLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMotherLastName, null, null, null, etMotherLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, noteInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvBirthdate, null, null, null, tvBirthdateandroidTextAttrChanged);
        }
        // On a full pass the watchers are attached before this block, so text set here also fires
        // the inverse listeners, which write the view's resulting text back into person.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.etCurp, personCurp);
            TextViewBindingAdapter.setText(this.etDep, personEconomicDependents);
            TextViewBindingAdapter.setText(this.etEmail, personEmail);
            TextViewBindingAdapter.setText(this.etFace, personFacebook);
            TextViewBindingAdapter.setText(this.etInsta, personInstagram);
            TextViewBindingAdapter.setText(this.etLastName, personFirstSurname);
            TextViewBindingAdapter.setText(this.etMotherLastName, personSecondSurname);
            TextViewBindingAdapter.setText(this.etName, personFirstName);
            TextViewBindingAdapter.setText(this.noteInput, personRfc);
            TextViewBindingAdapter.setText(this.tvBirthdate, personBirthDate);
        }
    }

    @Override
    public final void onAction() {
        Boolean isChecked = this.isChecked;
        Person person = this.person;
        PersonalDataViewModel viewModel = this.viewModel;
        if (isChecked) {
            if (viewModel != null) {
                // read viewModel.updatePersonalData(person)
                viewModel.updatePersonalData(person);
            }
        }
        else {
            if (viewModel != null) {
                // read viewModel.addPersonalData(person)
                viewModel.addPersonalData(person);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

}
