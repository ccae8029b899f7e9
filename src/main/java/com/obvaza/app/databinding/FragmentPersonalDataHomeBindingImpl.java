/*
 * Binds a Person to the editable fields of the personal data screen and writes user edits back
 * into that same Person object. Setting a person or the view model sets a dirty bit and requests a
 * rebind. executeBindings later copies the person's getters into the fields, and on a full
 * invalidation it also attaches the save click callback and one text watcher per field. Each
 * watcher pushes its field's text into the matching Person setter, so the object that onAction
 * hands to the view model's updateProfileHome already carries the edits. The included placeholder
 * binding is invalidated, executed and given the lifecycle owner together with this one.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvaza.app.generated.callback.OnClickListener;
import com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel;

import obvaza.domain.api.response.Person;

public class FragmentPersonalDataHomeBindingImpl extends FragmentPersonalDataHomeBinding implements OnClickListener.Listener {

    /**
     * Declares one include inside slot 1, the shimmer layout. The placeholder layout's binding
     * goes into slot 12 of the 26-slot bindings array, and the private constructor reads it back
     * from there as mboundView10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[] {"recipe_placeholder_profile_user"},
            new int[] {12},
            new int[] {2131558685});
        // Maps view ids to slots 13 to 25 so that mapBindings can place views that have an id but
        // no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361952, 13);
        sViewsWithIds.put(2131363134, 14);
        sViewsWithIds.put(2131362006, 15);
        sViewsWithIds.put(2131362827, 16);
        sViewsWithIds.put(2131362824, 17);
        sViewsWithIds.put(2131362833, 18);
        sViewsWithIds.put(2131362820, 19);
        sViewsWithIds.put(2131362814, 20);
        sViewsWithIds.put(2131362821, 21);
        sViewsWithIds.put(2131362822, 22);
        sViewsWithIds.put(2131362818, 23);
        sViewsWithIds.put(2131363075, 24);
        sViewsWithIds.put(2131363073, 25);
    }
    // views
    @androidx.annotation.Nullable
    public final com.obvaza.app.databinding.RecipePlaceholderProfileUserBinding mboundView10;
    // listeners
    public final OnClickListener mCallback1;

    /**
     * Walks the inflated hierarchy once into a 26-entry array whose indexes are the slot numbers
     * used in the casts of the private constructor.
     */
    public FragmentPersonalDataHomeBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalDataHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[13]
            , (Button) bindings[11]
            , (NestedScrollView) bindings[15]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (EditText) bindings[10]
            , (ShimmerFrameLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextInputLayout) bindings[20]
            , (TextInputLayout) bindings[23]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[21]
            , (TextInputLayout) bindings[22]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[18]
            , (TextInputEditText) bindings[6]
            , (TextView) bindings[24]
            );
        // Resets to null the tag of each view that receives bound text, a click callback or a text
        // watcher.
        this.btnSave.setTag(null);
        this.etCurp.setTag(null);
        this.etEmail.setTag(null);
        this.etInsta.setTag(null);
        this.etFace.setTag(null);
        this.etLastName.setTag(null);
        this.etMotherLastName.setTag(null);
        this.etName.setTag(null);
        this.commentInput.setTag(null);
        this.mainContainer.setTag(null);
        // Slot 12 holds the included placeholder's binding, as declared in sIncludes. When that
        // slot is null, nothing is registered as contained.
        this.mboundView10 = (com.obvaza.app.databinding.RecipePlaceholderProfileUserBinding) bindings[12];
        if (this.mboundView10 != null) {
            // marks this binding as the container of the included layout
            setContainedBinding(this.mboundView10);
        }
        this.shimmerLayout.setTag(null);
        this.tvBirthdate.setTag(null);
        // Stores this binding on the root view under a fixed key, so it can be looked up from the
        // view later.
        root.setTag(2131362117, this);
        // listeners
        mCallback1 = new OnClickListener(this);
        // Starts with a full rebind, so the first executeBindings sees bit 0x8 and both attaches
        // the listeners and fills the fields.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks the person as changed. On the next pass, 0x1 & 0x9 is nonzero, so all nine
     * fields are refilled, while 0x1 & 0x8 is zero, so the listeners are not attached again; they
     * read mPerson when they run and so follow the new object anyway.
     */
    @Override
    public final void setPerson(@androidx.annotation.Nullable obvaza.domain.api.response.Person Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    /**
     * Bit 0x4 is not tested in executeBindings, so setting a view model updates no view. onAction
     * reads mViewModel only when the button is clicked.
     */
    @Override
    public final void setViewModel(@androidx.annotation.Nullable com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /**
     * Runs through mCallback1 when btnSave is clicked. Both fields are read at click time; with no
     * view model the click does nothing, and a null person is passed on as it is.
     */
    @Override
    public final void onAction() {
        obvaza.domain.api.response.Person person = mPerson;
        com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateProfileHome(person);
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so a setter that runs during this pass
     * either lands in it or leaves its bit for the next one. Example: after invalidateAll the
     * flags are 0x8, so both blocks run; after only setPerson they are 0x1, so only the getter
     * block and the setText block run.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personAddressGet = null;
        java.lang.String personFacebookGet = null;
        java.lang.String personInstagramGet = null;
        java.lang.String personSecondSurnameGet = null;
        java.lang.String personRfcGet = null;
        java.lang.String personBirthDateGet = null;
        java.lang.String personFirstSurnameGet = null;
        java.lang.String personNameGet = null;
        obvaza.domain.api.response.Person person = mPerson;
        java.lang.String personCurpGet = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null person leaves all nine values null, and the setText block below then
                // gives every field null text.
                if (person != null) {
                    personSecondSurnameGet = person.getSecondSurname();
                    personFacebookGet = person.getFacebook();
                    personInstagramGet = person.getInstagram();
                    personAddressGet = person.getEmail();
                    personRfcGet = person.getRfc();
                    personBirthDateGet = person.getBirthDate();
                    personFirstSurnameGet = person.getFirstSurname();
                    personNameGet = person.getFirstName();
                    personCurpGet = person.getCurp();
                }
        }
        // Only a full invalidation attaches the click callback and the watchers, and it attaches
        // them before the texts are set. Each setTextWatcher call passes null for the before, on
        // and after callbacks, so the only thing a watcher does is run its inverse listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnSave.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etCurp, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etInsta, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.etFace, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.etLastName, null, null, null, addressListener);
            TextViewBindingAdapter.setTextWatcher(this.etMotherLastName, null, null, null, birthDateListener);
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, genderListener);
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, documentListener);
            TextViewBindingAdapter.setTextWatcher(this.tvBirthdate, null, null, null, occupationListener);
        }
        // Field pairs are etCurp CURP, etEmail address, etInsta Instagram, etFace
        // Facebook, etLastName first surname, etMotherLastName second surname, etName name,
        // commentInput RFC and tvBirthdate birth date. Each listener below writes back to the setter
        // of the same field.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.etCurp, personCurpGet);
            TextViewBindingAdapter.setText(this.etEmail, personAddressGet);
            TextViewBindingAdapter.setText(this.etInsta, personInstagramGet);
            TextViewBindingAdapter.setText(this.etFace, personFacebookGet);
            TextViewBindingAdapter.setText(this.etLastName, personFirstSurnameGet);
            TextViewBindingAdapter.setText(this.etMotherLastName, personSecondSurnameGet);
            TextViewBindingAdapter.setText(this.etName, personNameGet);
            TextViewBindingAdapter.setText(this.commentInput, personRfcGet);
            TextViewBindingAdapter.setText(this.tvBirthdate, personBirthDateGet);
        }
        // runs the pending bindings of the included placeholder
        executeBindingsOn(mboundView10);
    }

    /**
     * Reports pending work when this binding's own bits are set or when the included placeholder
     * has pending bindings. The lock covers only this binding's flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x8 rather than OR-ing into them; 0x8 is the bit that both blocks
     * of executeBindings test. The included binding is invalidated as well before the rebind is
     * scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to act on.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the owner to the included placeholder, so that both bindings use the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Writes etCurp's text to the person's CURP. Edits made while no person is set are
     * dropped.
     */
    public final InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCurp);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setCurp(callbackArg_0);
            }
        }
    };
    /**
     * Like each listener below, this reads the field text and mPerson when the text changes, not
     * when the listener was attached. The one listener attached at full invalidation therefore
     * keeps writing into whichever person is current. Here etEmail's text goes to setEmail.
     */
    public final InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Writes etInsta's text into setInstagram; nothing is written while no person is set.
     */
    public final InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etInsta);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setInstagram(callbackArg_0);
            }
        }
    };
    /**
     * Writes etFace's text into setFacebook; nothing is written while no person is set.
     */
    public final InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etFace);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setFacebook(callbackArg_0);
            }
        }
    };
    /**
     * Writes etLastName's text into setFirstSurname.
     */
    public final InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etLastName);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setFirstSurname(callbackArg_0);
            }
        }
    };
    /**
     * Writes etMotherLastName's text into setSecondSurname.
     */
    public final InverseBindingListener birthDateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etMotherLastName);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setSecondSurname(callbackArg_0);
            }
        }
    };
    /**
     * Writes etName's text into setFirstName.
     */
    public final InverseBindingListener genderListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setFirstName(callbackArg_0);
            }
        }
    };
    /**
     * Writes commentInput's text into setRfc.
     */
    public final InverseBindingListener documentListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(commentInput);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setRfc(callbackArg_0);
            }
        }
    };
    /**
     * Writes tvBirthdate's text into setBirthDate. It runs on any change to that text, including
     * changes made from code such as the setText in executeBindings.
     */
    public final InverseBindingListener occupationListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBirthdate);
            obvaza.domain.api.response.Person person = mPerson;
            boolean personJavaLangObjectNull = (person) != (null);
            if (personJavaLangObjectNull) {
                person.setBirthDate(callbackArg_0);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
