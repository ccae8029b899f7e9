/*
 * Fills four text views of the bottom sheet from a Credit. setCredit stores the Credit, sets dirty
 * bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings later takes and
 * clears the flags under the lock. When either bit is set, it builds the labels and writes them to
 * the views.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import obvaza.domain.api.response.Credit;

public class BottomSheetPreApprovedLoanBindingImpl extends BottomSheetPreApprovedLoanBinding {

    /**
     * Each key is a view ID looked up by mapBindings, and each value is the slot that view fills
     * in the bindings array. Slot 5 becomes iconView and slot 8 becomes actionButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361956, 5);
        sViewsWithIds.put(2131363134, 6);
        sViewsWithIds.put(2131362380, 7);
        sViewsWithIds.put(2131361953, 8);
    }

    public BottomSheetPreApprovedLoanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private BottomSheetPreApprovedLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Resets the binding tags that mapBindings matched on, now that these views sit in the
        // array.
        this.commissionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.amountText.setTag(null);
        this.termText.setTag(null);
        this.totalText.setTag(null);
        // marks the root view as owned by this binding
        root.setTag(2131362117, this);
        // Before this call mDirtyFlags is all ones; afterwards only bit 1 is set. The first
        // executeBindings therefore builds labels even with no Credit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change is waiting for executeBindings() to apply it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered with this binding.
        return false;
    }

    @Override
    public final void setCredit(Credit Credit) {
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under property ID 5, then requests a rebind so the views pick up the
        // new Credit on a later pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock matters for concurrent calls. A
            // setCredit that arrives during this pass sets a fresh bit and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String creditPercentage = null;
        String creditAmount = null;
        String creditDays = null;
        String creditTotalComission = null;
        String creditTotal = null;
        String totalLabel = null;
        String termLabel = null;
        String amountLabel = null;
        String commissionLabel = null;
        // The field is read once, so the whole pass uses one Credit even if setCredit replaces it
        // meanwhile.
        Credit credit = mCredit;

        if ((dirtyFlags & 0x3L) != 0) {
                if (credit != null) {
                    // read credit.percentage
                    creditPercentage = credit.getPercentage();
                    // read credit.total
                    creditTotal = credit.getTotal();
                    // read credit.days
                    creditDays = credit.getDays();
                    // read credit.totalComission
                    creditTotalComission = credit.getTotalComission();
                    // read credit.amount
                    creditAmount = credit.getAmount();
                }

                // With a null Credit every value stays null, and Java concatenation prints it as
                // "null", for example "Total: null".
                totalLabel = ("Total: ") + creditTotal;
                termLabel = ("Plazo: ") + creditDays;
                String commissionPrefix = ("Comisión:") + creditTotalComission;
                amountLabel = ("Monto solicitado: ") + creditAmount;
                // Example: totalComission "50" and percentage "5%" give "Comisión:50(5%)", with no
                // space after the colon.
                commissionLabel = commissionPrefix + ("(") + creditPercentage + (")");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.commissionText, commissionLabel);
            TextViewBindingAdapter.setText(this.amountText, amountLabel);
            TextViewBindingAdapter.setText(this.termText, termLabel);
            TextViewBindingAdapter.setText(this.totalText, totalLabel);
        }
    }
    // bit 0: credit changed, bit 1: full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
