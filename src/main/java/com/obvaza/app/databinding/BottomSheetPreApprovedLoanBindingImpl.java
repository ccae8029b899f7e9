package com.obvaza.app.databinding;

import android.support.v4.media.a_2;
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

/**
 * Fills the four text views from the bound credit. A pass rebuilds them whenever bit 0 or bit 1 of
 * mDirtyFlags is set.
 */
public class BottomSheetPreApprovedLoanBindingImpl extends BottomSheetPreApprovedLoanBinding {

    /**
     * Maps view ids to slots 5 to 8 of the bindings array. Slots 0 to 4 (the root and the four
     * text views) are not in this table and are found by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361956, 5);
        sViewsWithIds.put(2131363134, 6);
        sViewsWithIds.put(2131362380, 7);
        sViewsWithIds.put(2131361953, 8);
    }

    public BottomSheetPreApprovedLoanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 9 must cover every slot index read below, 0 through 8.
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
        // These views were placed in the array through their tags, so the tags are cleared once
        // the views are held as fields.
        this.commissionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.amountText.setTag(null);
        this.termText.setTag(null);
        this.totalText.setTag(null);
        // marks the root view as owned by this binding
        root.setTag(2131362117, this);
        // Runs last, after every field is assigned, so the first pass sees all views.
        q();
    }

    @Override
    public final void q() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier dirty bits are replaced by the
                // full-invalidation bit alone.
                mDirtyFlags = 0x2L;
        }
        w();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            // Stays true while any change is waiting for h() to apply it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean u(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so this never reports a handled change.
        return false;
    }

    @Override
    public final void setCredit(Credit Credit) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        e(5);
        super.w();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together. A setCredit arriving after this marks the flags
        // again and gets its own pass.
        synchronized(this) {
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
        Credit credit = mCredit;

        // Either a new credit or a full invalidation rebuilds every label.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null credit every part stays null, yet the labels are still built and
                // pushed to the views.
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

                totalLabel = a_2.D(("Total: "), creditTotal);
                termLabel = a_2.D(("Plazo: "), creditDays);
                String commissionPrefix = a_2.D(("Comisión:"), creditTotalComission);
                amountLabel = a_2.D(("Monto solicitado: "), creditAmount);
                // The commission label is assembled as the commission prefix, then "(", the
                // percentage, then ")".
                commissionLabel = a_2.S(a_2.S(a_2.S(commissionPrefix, ("(")), creditPercentage), (")"));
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
