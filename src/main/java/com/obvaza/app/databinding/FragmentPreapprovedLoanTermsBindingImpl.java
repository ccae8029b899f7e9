/*
 * Fills three text views of the loan terms screen from a Credit: the term as "Plazo" followed by
 * the days, the first payment's amount followed by " Quincenal", and the credit amount. setCredit
 * sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the bits under the lock
 * and recomputes all three texts when either bit is set. The included steps layout is bound once
 * in the constructor and is not updated afterwards, and the other views get no data from this
 * class.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import obvaza.domain.api.response.Credit;
import obvaza.domain.api.response.Payment;

public class FragmentPreapprovedLoanTermsBindingImpl extends FragmentPreapprovedLoanTermsBinding {
    /**
     * Maps view ids to slots 5 to 14 of the 15-slot array. Because no IncludedLayouts are passed
     * to mapBindings, slot 5 receives the included steps layout's root view rather than a binding.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362581, 5);
        sViewsWithIds.put(2131361956, 6);
        sViewsWithIds.put(2131363134, 7);
        sViewsWithIds.put(2131363041, 8);
        sViewsWithIds.put(2131362258, 9);
        sViewsWithIds.put(2131362135, 10);
        sViewsWithIds.put(2131361978, 11);
        sViewsWithIds.put(2131362600, 12);
        sViewsWithIds.put(2131361953, 13);
        sViewsWithIds.put(2131361958, 14);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPreapprovedLoanTermsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentPreapprovedLoanTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameters, not slot order: slot 13 is the
        // button, 6 the icon, 14 the title, 10 detalleDel, 12 the payment list, and slots 4, 3 and
        // 2 are the frequency, days and amount views.
        super(bindingComponent, root
                , (Button) bindings[13]
                , (ImageView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // the included steps layout is bound without keeping a reference to it
        Object stepsView = bindings[5];
        if (stepsView != null) {
            CreditStepsContinuationBinding.bind((View) stepsView);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.frequencyView.setTag(null);
        this.daysView.setTag(null);
        this.amountView.setTag(null);
        // Stores this binding on the root view under a fixed key, so it can be looked up from the
        // view later.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    /**
     * Sets bit 0x1, so the next executeBindings recomputes all three texts from the new credit.
     */
    @Override
    public final void setCredit(@androidx.annotation.Nullable Credit Credit) {
        this.mCredit = Credit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Takes and clears the dirty bits under the lock, then rebuilds every text whenever any bit in
     * 0x3 is set. Example: a credit with days "30", amount "5000" and a first payment of "500"
     * gives "Plazo 30", "500 Quincenal" and "5000".
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String creditDays = null;
        Credit credit = this.mCredit;
        java.lang.String creditAmount = null;
        java.lang.String stringValueOfCreditDays = null;
        java.util.List<Payment> creditPayments = null;
        java.lang.String amount = null;
        java.lang.String creditStringXQuincenalP0String = null;
        Payment creditPaymentsZeroAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (credit != null) {
                creditDays = credit.getDays();
                creditAmount = credit.getAmount();
                creditPayments = credit.getPayments();
            }

            // A null credit leaves creditDays null, and string concatenation renders it as "null",
            // giving "Plazo null".
            stringValueOfCreditDays = "Plazo " + creditDays;

            // Index 0 is read only for a non-empty list. A null credit, a null or empty payment
            // list, or a null first payment leaves amount null, so the frequency text becomes
            // "null Quincenal".
            if (creditPayments != null) {
                java.lang.Integer creditPaymentsSize = creditPayments.size();
                boolean creditPaymentsSizeGt0 = (creditPaymentsSize) > (0);
                if (creditPaymentsSizeGt0) {
                    creditPaymentsZeroAmount = creditPayments.get(0);
                }
            }
            if (creditPaymentsZeroAmount != null) {
                amount = creditPaymentsZeroAmount.getAmount();
            }

            creditStringXQuincenalP0String = amount + " Quincenal";
        }
        // Applies the three texts computed above under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.frequencyView, creditStringXQuincenalP0String);
            TextViewBindingAdapter.setText(this.daysView, stringValueOfCreditDays);
            TextViewBindingAdapter.setText(this.amountView, creditAmount);
        }
    }

    /**
     * No included binding is tracked, so only this binding's own bits count.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with 0x2, which falls inside the 0x3 mask, so the next pass redraws the
     * credit texts.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to report.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
}
