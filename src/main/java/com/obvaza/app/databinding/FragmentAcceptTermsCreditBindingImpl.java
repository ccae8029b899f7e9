/*
 * Binds a credit-terms screen to a Person and a CreditCreateViewModel. setPerson and setViewModel
 * store their value, set a dirty bit under the object lock and request a rebind. A later
 * executeBindings pass copies the person's name parts, getCurp value, birth date and address
 * fields into TextViews. Four of those TextViews also get text watchers whose inverse listeners
 * write edited text back into the same Person or its Address. A click on noteText reaches the view
 * model through onAction. All pending work is tracked in mDirtyFlags, which the constructor seeds
 * through invalidateAll so the first pass fills every view and installs the listeners.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvaza.app.generated.callback.OnClickListener;
import com.obvaza.app.ui.createcredit.acceptcredit.CreditCreateViewModel;

import obvaza.domain.api.request.Address;
import obvaza.domain.api.response.Person;

public class FragmentAcceptTermsCreditBindingImpl extends FragmentAcceptTermsCreditBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots 12 to 34 of the bindings array built by mapBindings; these
     * views have ids but no binding expressions, while slots 0 to 11 are found by their layout
     * tags instead, which is why the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362942, 12);
        sViewsWithIds.put(2131363106, 13);
        sViewsWithIds.put(2131363094, 14);
        sViewsWithIds.put(2131363147, 15);
        sViewsWithIds.put(2131363090, 16);
        sViewsWithIds.put(2131362302, 17);
        sViewsWithIds.put(2131363148, 18);
        sViewsWithIds.put(2131363088, 19);
        sViewsWithIds.put(2131362303, 20);
        sViewsWithIds.put(2131362633, 21);
        sViewsWithIds.put(2131363149, 22);
        sViewsWithIds.put(2131363089, 23);
        sViewsWithIds.put(2131362304, 24);
        sViewsWithIds.put(2131362634, 25);
        sViewsWithIds.put(2131363150, 26);
        sViewsWithIds.put(2131363091, 27);
        sViewsWithIds.put(2131362305, 28);
        sViewsWithIds.put(2131362635, 29);
        sViewsWithIds.put(2131363151, 30);
        sViewsWithIds.put(2131363133, 31);
        sViewsWithIds.put(2131363096, 32);
        sViewsWithIds.put(2131361989, 33);
        sViewsWithIds.put(2131361960, 34);
    }

    // inverse binding implementations: write edited text back into the bound person
    public final InverseBindingListener completeNameandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAcceptTermsCreditBinding binding = FragmentAcceptTermsCreditBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.footerText);
            Person person = binding.mPerson;
            if (person != null) {
                person.setCurp(text);
            }
        }
    };
    public final InverseBindingListener nameandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAcceptTermsCreditBinding binding = FragmentAcceptTermsCreditBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.feeText);
            Person person = binding.mPerson;
            if (person != null) {
                person.setBirthDate(text);
            }
        }
    };
    /**
     * Writes linkText into the street of the person's address; both the Person and its Address
     * must be non-null or the edit is ignored.
     */
    public final InverseBindingListener city1androidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAcceptTermsCreditBinding binding = FragmentAcceptTermsCreditBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.linkText);
            Person person = binding.mPerson;
            if (person != null) {
                Address address = person.getAddress();
                if (address != null) {
                    address.setStreet(text);
                }
            }
        }
    };
    /**
     * Writes totalText into the address zip code, with the same two null checks as the street
     * listener.
     */
    public final InverseBindingListener internalandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentAcceptTermsCreditBinding binding = FragmentAcceptTermsCreditBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.totalText);
            Person person = binding.mPerson;
            if (person != null) {
                Address address = person.getAddress();
                if (address != null) {
                    address.setZipCode(text);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 person set, 0x2 view model set, 0x4 full refresh; it starts at -1 so
     * hasPendingBindings reports work until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click callback for noteText, created in the constructor and attached only on a full-refresh
     * pass.
     */
    public final OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and fills a 35-slot array, slots 0 to 34, which the
     * private constructor casts into the typed view fields.
     */
    public FragmentAcceptTermsCreditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private FragmentAcceptTermsCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[34]
            , (CheckBox) bindings[33]
            , (ImageView) bindings[17]
            , (ImageView) bindings[20]
            , (ImageView) bindings[24]
            , (ImageView) bindings[28]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[25]
            , (RecyclerView) bindings[29]
            , (ImageView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // These calls clear the layout tags that mapBindings used to locate the root and the
        // eleven expression TextViews.
        this.rateText.setTag(null);
        this.footerText.setTag(null);
        this.feeText.setTag(null);
        this.termsText.setTag(null);
        this.subtitleText.setTag(null);
        this.termText.setTag(null);
        this.titleText.setTag(null);
        this.linkText.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so the binding can be looked
        // up from the view later.
        root.setTag(2131362117, this);
        // listeners
        mCallback1 = new OnClickListener(this);
        // Comes after mCallback1 is assigned because the pass it schedules attaches that callback
        // to noteText.
        invalidateAll();
    }

    /**
     * Stores the person, then sets bit 0x1 under the lock that executeBindings also takes, so a
     * call racing with a running pass is kept for the next one; the person's fields reach the
     * views only on that pass.
     */
    @Override
    public final void setPerson(Person person) {
        this.mPerson = person;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * Sets bit 0x2, which executeBindings never tests, so a new view model alone refreshes no
     * view; onAction reads mViewModel at click time and so still uses the latest one.
     */
    @Override
    public final void setViewModel(CreditCreateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /**
     * Runs when noteText is clicked; with no view model bound the click does nothing.
     */
    @Override
    public final void onAction() {
        CreditCreateViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.privacyPolicy();
        }
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, then does all reads and view writes outside
     * it, so setters called meanwhile set fresh bits and cause another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Person person = mPerson;
        // bit 0: person changed, bit 2: first binding
        long personDirty = dirtyFlags & 0x5L;
        boolean interiorNumberMissing = false;
        String birthDate;
        String curp;
        String fullName;
        String postalCode;
        String interiorNumber;
        String street;
        String cityText;
        String exteriorNumberText;
        String neighborhoodText;
        String municipalityState;
        if (personDirty != 0L) {
            String secondLastName;
            String firstLastName;
            String name;
            Address address;
            if (person != null) {
                secondLastName = person.getSecondSurname();
                birthDate = person.getBirthDate();
                firstLastName = person.getFirstSurname();
                name = person.getFirstName();
                address = person.getAddress();
                curp = person.getCurp();
            } else {
                curp = null;
                secondLastName = null;
                birthDate = null;
                firstLastName = null;
                name = null;
                address = null;
            }
            // Passes first name, first surname and second surname as the three format arguments,
            // in that order; a null part is passed as null, which String.format prints as null for
            // a %s argument.
            fullName = this.subtitleText.getResources().getString(2132017482, name, firstLastName, secondLastName);
            String city;
            String municipality;
            String state;
            String exteriorNumber;
            String neighborhood;
            if (address != null) {
                city = address.getCity();
                municipality = address.getMunicipality();
                postalCode = address.getZipCode();
                exteriorNumber = address.getNumExt();
                neighborhood = address.getSuburb();
                interiorNumber = address.getNumInt();
                state = address.getState();
                street = address.getStreet();
            } else {
                exteriorNumber = null;
                neighborhood = null;
                city = null;
                municipality = null;
                postalCode = null;
                street = null;
                interiorNumber = null;
                state = null;
            }
            // Each of these appends a comma, e.g. city Centro gives Centro, while a null city
            // gives null, because string concatenation prints null.
            cityText = city + ",";
            exteriorNumberText = exteriorNumber + ",";
            neighborhoodText = neighborhood + ",";
            interiorNumberMissing = interiorNumber == null;
            // Joins municipality and state through another format resource, municipality first and
            // state second.
            municipalityState = this.rateText.getResources().getString(2132017481, municipality, state);
            if (personDirty != 0L) {
                dirtyFlags |= interiorNumberMissing ? 0x10L : 0x8L;
            }
        } else {
            // Neither the person bit nor the full-refresh bit is set, so nothing below writes to
            // the views and these nulls are never shown.
            curp = null;
            fullName = null;
            cityText = null;
            exteriorNumberText = null;
            neighborhoodText = null;
            municipalityState = null;
            birthDate = null;
            postalCode = null;
            street = null;
            interiorNumber = null;
        }
        long textDirty = dirtyFlags & 0x5L;
        // Example: a null interior number gives empty text and 4B gives 4B; outside a text pass
        // the value is null and not used.
        String interiorNumberText = textDirty != 0L ? interiorNumberMissing ? "" : interiorNumber : null;
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.rateText, municipalityState);
            TextViewBindingAdapter.setText(this.footerText, curp);
            TextViewBindingAdapter.setText(this.feeText, birthDate);
            TextViewBindingAdapter.setText(this.termsText, neighborhoodText);
            TextViewBindingAdapter.setText(this.subtitleText, fullName);
            TextViewBindingAdapter.setText(this.termText, exteriorNumberText);
            TextViewBindingAdapter.setText(this.titleText, interiorNumberText);
            TextViewBindingAdapter.setText(this.linkText, street);
            TextViewBindingAdapter.setText(this.amountText, cityText);
            TextViewBindingAdapter.setText(this.totalText, postalCode);
        }
        // Only a full refresh installs the four write-back watchers and the noteText click
        // listener; the text was set above before they are added, so the first fill does not pass
        // through the write-back listeners.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, completeNameandroidxDatabindingInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.feeText, null, null, null, nameandroidxDatabindingInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.linkText, null, null, null, city1androidxDatabindingInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.totalText, null, null, null, internalandroidxDatabindingInverseBindingListener);
            this.noteText.setOnClickListener(mCallback1);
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
     * Replaces all bits with 0x4 rather than OR-ing; nothing is lost because 0x4 lies inside both
     * masks executeBindings tests, so the next pass redoes every text and every listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field, so property changes inside a bound Person or Address never
     * mark this binding dirty; only setPerson, setViewModel and invalidateAll do.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
