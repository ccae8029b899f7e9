/*
 * Renders a Credit into three text views of the loan contract layout. setCredit or invalidateAll
 * each sets a bit in dirtyFlags and requests a rebind. executeBindings then takes a snapshot of
 * the flags, clears them, and builds the strings from the credit's days, amount and first payment.
 * The constructor gathers 24 view slots, binds the included step layout, and ends with
 * invalidateAll, so the first rebind always writes the texts.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import obvaza.domain.api.response.Credit;
import obvaza.domain.api.response.Payment;

public class FragmentLoanContractBindingImpl extends FragmentLoanContractBinding {
    /**
     * Read and written only under the instance lock. executeBindings() takes a snapshot and clears it in one
     * step.
     */
    public long dirtyFlags;

    public FragmentLoanContractBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 24 slots, one more than 23, the highest index in viewIdMap. Slots 0 to 4
        // have no entry in the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }

    private FragmentLoanContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slots 2, 3 and 4 become amountText, paymentText and daysText. Slot 5 is bound as an
        // included CreditStepsContinuationBinding, and creditSteps is null when that slot is
        // empty.
        super(bindingComponent, root, (Button) bindingViews[22], (TextView) bindingViews[23], (CheckBox) bindingViews[20], (CheckBox) bindingViews[21], (TextView) bindingViews[10], bindingViews[5] != null ? CreditStepsContinuationBinding.bind((View) bindingViews[5]) : null, (TextView) bindingViews[4], (TextView) bindingViews[3], (TextView) bindingViews[2], (Button) bindingViews[15], (Button) bindingViews[16], (Button) bindingViews[17]);
        // invalidateAll() below replaces this with 2.
        this.dirtyFlags = -1L;
        ((ScrollView) bindingViews[0]).setTag(null);
        ((ConstraintLayout) bindingViews[1]).setTag(null);
        // The three text views that executeBindings writes have their tags cleared, in the same
        // way as the two containers in slots 0 and 1.
        this.daysText.setTag(null);
        this.paymentText.setTag(null);
        this.amountText.setTag(null);
        root.setTag(2131362117, this);
        invalidateAll();
    }

    /**
     * Assigns the field before taking the lock, then sets bit 0, so a later executeBindings sees
     * both the new credit and the dirty bit.
     */
    @Override
    public final void setCredit(Credit credit) {
        this.credit = credit;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Listeners are told of the change first. The rebind itself runs later, when the library
        // calls executeBindings.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String creditDays;
        String days;
        String creditAmount;
        String paymentAmount = null;
        List<Payment> payments;
        Payment payment;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so every getter call in this pass uses the same credit.
        Credit currentCredit = this.credit;
        String paymentLabel = null;
        // Bit 0: credit changed, bit 1: full invalidation
        if ((flags & 3) != 0) {
            // Each getter is guarded on its own, so a null credit leaves days, amount and payments
            // all null instead of throwing.
            if (currentCredit != null) {
                creditDays = currentCredit.getDays();
            } else {
                creditDays = null;
            }
            // For example, days "15" gives "Plazo 15". A null value is concatenated as the text
            // null.
            days = "Plazo " + creditDays;
            if (currentCredit != null) {
                creditAmount = currentCredit.getAmount();
            } else {
                creditAmount = null;
            }
            if (currentCredit != null) {
                payments = currentCredit.getPayments();
            } else {
                payments = null;
            }
            // An empty payments list is handled like a missing one: only the element at index 0,
            // if present, supplies the amount.
            if (payments != null) {
                payment = payments.size() > 0 ? payments.get(0) : null;
            } else {
                payment = null;
            }
            if (payment != null) {
                paymentAmount = payment.getAmount();
            }
            // For example, a first payment amount of "420" gives "420 Quincenal". Without a
            // payment, paymentAmount stays null and is concatenated as null.
            paymentLabel = paymentAmount + " Quincenal";
        } else {
            creditAmount = null;
            days = null;
        }
        // The views are written only when a bit in the mask is set, so a pass with neither bit set
        // leaves the texts as they were.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.daysText, paymentLabel);
            TextViewBindingAdapter.setText(this.paymentText, days);
            TextViewBindingAdapter.setText(this.amountText, creditAmount);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending credit bit is replaced. Mask 3 in executeBindings() still
            // covers this value, so the same work runs.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Nonzero from construction until the first executeBindings, and again after each setCredit or
     * invalidateAll until the next pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind here.
     */
    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    /**
     * Maps layout view ids to the slot indices 5 through 23 that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362581, 5);
        viewIdMap.put(2131363134, 6);
        viewIdMap.put(2131362115, 7);
        viewIdMap.put(2131363041, 8);
        viewIdMap.put(2131362258, 9);
        viewIdMap.put(2131362135, 10);
        viewIdMap.put(2131363112, 11);
        viewIdMap.put(2131363113, 12);
        viewIdMap.put(2131363111, 13);
        viewIdMap.put(2131362114, 14);
        viewIdMap.put(2131363082, 15);
        viewIdMap.put(2131363083, 16);
        viewIdMap.put(2131363084, 17);
        viewIdMap.put(2131363109, 18);
        viewIdMap.put(2131363110, 19);
        viewIdMap.put(2131361987, 20);
        viewIdMap.put(2131361988, 21);
        viewIdMap.put(2131361954, 22);
        viewIdMap.put(2131361958, 23);
    }
}
