/*
 * Binds the address form to an Address and an AddressViewModel. setAddress marks the address dirty
 * and requests a rebind, after which executeBindings copies seven address fields into the inputs.
 * Five of those inputs carry text watchers whose inverse listeners write each edit back into the
 * same Address object. Clicking saveButton passes the current mAddress, with those edits applied,
 * to the view model's saveAddress. The constructor seeds mDirtyFlags with 0x8 through
 * invalidateAll so the first pass installs the watchers and click listener and fills every input.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvaza.app.generated.callback.OnClickListener;
import com.obvaza.app.ui.survey.address.AddressViewModel;

import obvaza.domain.api.request.Address;

public class FragmentAddressBindingImpl extends FragmentAddressBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots 10 to 27 of the 28-slot bindings array; slots 0 to 9 are the tagged
     * views with expressions, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362581, 10);
        sViewsWithIds.put(2131361924, 11);
        sViewsWithIds.put(2131362374, 12);
        sViewsWithIds.put(2131363134, 13);
        sViewsWithIds.put(2131362694, 14);
        sViewsWithIds.put(2131362837, 15);
        sViewsWithIds.put(2131362834, 16);
        sViewsWithIds.put(2131362826, 17);
        sViewsWithIds.put(2131362815, 18);
        sViewsWithIds.put(2131362835, 19);
        sViewsWithIds.put(2131362828, 20);
        sViewsWithIds.put(2131362823, 21);
        sViewsWithIds.put(2131362813, 22);
        sViewsWithIds.put(2131361843, 23);
        sViewsWithIds.put(2131362825, 24);
        sViewsWithIds.put(2131361845, 25);
        sViewsWithIds.put(2131362830, 26);
        sViewsWithIds.put(2131361846, 27);
    }

    // Inverse Binding Event Handlers: write edited text back into the bound address
    public final InverseBindingListener streetAddressandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAddressBinding binding = FragmentAddressBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.streetInput);
            Address address = binding.mAddress;
            if (address != null) {
                address.setMunicipality(text);
            }
        }
    };
    /**
     * numberInput feeds the interior number, and the next three listeners feed the exterior
     * number, street and zip code, all under the same null check.
     */
    public final InverseBindingListener internalAddressandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAddressBinding binding = FragmentAddressBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.numberInput);
            Address address = binding.mAddress;
            if (address != null) {
                address.setNumInt(text);
            }
        }
    };
    public final InverseBindingListener neighborhoodAddressandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAddressBinding binding = FragmentAddressBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.editTextNumExt);
            Address address = binding.mAddress;
            if (address != null) {
                address.setNumExt(text);
            }
        }
    };
    public final InverseBindingListener stateAddressandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAddressBinding binding = FragmentAddressBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.editTextStreet);
            Address address = binding.mAddress;
            if (address != null) {
                address.setStreet(text);
            }
        }
    };
    public final InverseBindingListener postalCodeAddressandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAddressBinding binding = FragmentAddressBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.editTextZipCode);
            Address address = binding.mAddress;
            if (address != null) {
                address.setZipCode(text);
            }
        }
    };
    /**
     * Dirty bits: 0x1 address set, 0x4 view model set, 0x8 full refresh; it is -1 until the
     * constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click callback for saveButton, attached only on a full-refresh pass.
     */
    public final OnClickListener mCallback1;

    public FragmentAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 28-slot array that the private constructor casts into the typed view
        // fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private FragmentAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AutoCompleteTextView) bindings[25]
            , (AutoCompleteTextView) bindings[27]
            , (AutoCompleteTextView) bindings[23]
            , (Button) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[8]
            , (AutoCompleteTextView) bindings[4]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[2]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[24]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[20]
            , (TextInputLayout) bindings[26]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[22]
            , (TextInputLayout) bindings[15]
            );
        // the included steps layout is bound but not kept
        if (bindings[10] != null) {
            CreditStepsBinding.bind((View) bindings[10]);
        }
        // Clears the layout tags that mapBindings used to find the expression views in slots 0 to
        // 9.
        this.saveButton.setTag(null);
        this.streetInput.setTag(null);
        this.numberInput.setTag(null);
        this.autoCompleteSuburb.setTag(null);
        this.editTextNumExt.setTag(null);
        this.zipInput.setTag(null);
        this.editTextStreet.setTag(null);
        this.editTextZipCode.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under a fixed tag key so it can be found from the
        // view later.
        root.setTag(2131362117, this);
        // listeners
        mCallback1 = new OnClickListener(this);
        // Comes after mCallback1 is assigned because the pass it schedules attaches that callback
        // to saveButton.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock shared with executeBindings, so a call during a running pass is
     * picked up by the next one.
     */
    @Override
    public final void setAddress(Address address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Sets bit 0x4, which executeBindings never tests, so a new view model redraws nothing;
     * onAction reads mViewModel when clicked and so sees it.
     */
    @Override
    public final void setViewModel(AddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /**
     * Reads both fields at click time, so the save gets the address as edited through the
     * write-back listeners; a null address is still passed on, while a null view model makes the
     * click do nothing.
     */
    @Override
    public final void onAction() {
        Address address = mAddress;
        AddressViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.saveAddress(address);
        }
    }

    /**
     * Snapshots and clears the dirty flags under the lock, then works outside it so setters called
     * meanwhile queue another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Address address = mAddress;
        // bit 0: address changed, bit 3: first binding
        long addressDirty = 0x9L & dirtyFlags;
        String addressNeighborhood;
        String addressMunicipality;
        String addressStreet;
        String addressInteriorNumber;
        String addressPostalCode;
        String addressExteriorNumber;
        String addressState;
        // Values are read only when the address or full-refresh bit is set and an address exists;
        // otherwise every value is null, which for a null address means the inputs below receive
        // null text.
        if (addressDirty != 0L && address != null) {
            addressNeighborhood = address.getSuburb();
            addressMunicipality = address.getMunicipality();
            addressStreet = address.getStreet();
            addressInteriorNumber = address.getNumInt();
            addressPostalCode = address.getZipCode();
            addressExteriorNumber = address.getNumExt();
            addressState = address.getState();
        } else {
            addressNeighborhood = null;
            addressState = null;
            addressMunicipality = null;
            addressStreet = null;
            addressInteriorNumber = null;
            addressPostalCode = null;
            addressExteriorNumber = null;
        }
        // Only a full refresh attaches the click listener and five watchers; they are added before
        // the setText calls below, so on that pass a changed watched input runs its listener,
        // which writes the value just read back into the same address property.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.saveButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, streetAddressandroidxDatabindingInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, internalAddressandroidxDatabindingInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.editTextNumExt, null, null, null, neighborhoodAddressandroidxDatabindingInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.editTextStreet, null, null, null, stateAddressandroidxDatabindingInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.editTextZipCode, null, null, null, postalCodeAddressandroidxDatabindingInverseBindingListener);
        }
        // autoCompleteSuburb and zipInput get text here but no listener above, so edits in them are
        // not written back.
        if (addressDirty != 0L) {
            TextViewBindingAdapter.setText(this.streetInput, addressMunicipality);
            TextViewBindingAdapter.setText(this.numberInput, addressInteriorNumber);
            TextViewBindingAdapter.setText(this.autoCompleteSuburb, addressNeighborhood);
            TextViewBindingAdapter.setText(this.editTextNumExt, addressExteriorNumber);
            TextViewBindingAdapter.setText(this.zipInput, addressState);
            TextViewBindingAdapter.setText(this.editTextStreet, addressStreet);
            TextViewBindingAdapter.setText(this.editTextZipCode, addressPostalCode);
        }
    }

    /**
     * True from construction until a pass clears the flags, and again after any setter or
     * invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all bits with 0x8, which lies inside the 0x9 mask, so the next pass refills every
     * input and attaches the listeners again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field: changes made inside the Address are not observed, so a caller
     * must call setAddress again to refresh the inputs.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
