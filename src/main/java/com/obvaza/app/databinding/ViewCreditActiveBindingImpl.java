/*
 * Fills the active-credit view's amount, due date and total texts from a CreditResponse.
 * setCredit() stores the response, sets bit 1 and requests a rebind, while invalidateAll() sets
 * bit 4. executeBindings() swaps the flags for zero under the lock. If either bit was set, it
 * reads the credit once and writes all three texts. A null response or a null inner credit writes
 * null for the amount and the due date. The button, pager, indicator and progress bar are only
 * held here and are never written.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import obvaza.domain.api.response.Credit;
import obvaza.domain.api.response.CreditResponse;

public class ViewCreditActiveBindingImpl extends ViewCreditActiveBinding  {

    /**
     * Nine ids map to slots 4 to 12. Slots 1 to 3 hold the three text views that executeBindings()
     * writes, and they are not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start, so the first pass writes the texts even if setCredit() was never
     * called.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363182, 4);
        sViewsWithIds.put(2131362567, 5);
        sViewsWithIds.put(2131363041, 6);
        sViewsWithIds.put(2131363004, 7);
        sViewsWithIds.put(2131363048, 8);
        sViewsWithIds.put(2131361967, 9);
        sViewsWithIds.put(2131362110, 10);
        sViewsWithIds.put(2131362701, 11);
        sViewsWithIds.put(2131362326, 12);
    }

    public ViewCreditActiveBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds));
    }

    private ViewCreditActiveBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 4, 6, 8 and 10 are mapped but not kept; the others go to the base constructor in
        // its parameter order.
        super(component, view
            , (Button) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[12]
            , (ProgressBar) bindings[5]
            , (ViewPager) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // Only the root and the views that executeBindings() writes have their tags cleared.
        this.contentCreditActive.setTag(null);
        this.amountPayText.setTag(null);
        this.dueDateText.setTag(null);
        this.totalLabel.setTag(null);
        view.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void setCredit(CreditResponse response) {
        // The field is set before the flag, so the pass triggered below reads the new response.
        this.mCredit = response;
        synchronized (this) {
            // Bit 1 means the credit changed; bit 4 comes from invalidateAll() for a full rebind.
            mDirtyFlags |= 1L;
        }
        // Tells registered property listeners that this property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CreditResponse response = mCredit;
        // Mask 5 covers both bits: after invalidateAll() the flags are 4 and 4 & 5 = 4, so a full rebind also
        // rewrites the texts; the initial -1 & 5 = 5.
        long creditChanged = dirtyFlags & 5L;
        // value serves twice: it first takes the credit's total for the label, and is then
        // overwritten with the amount to pay for amountPayText.
        String value = null;
        String dueDate;
        String totalLabelText;
        if (creditChanged != 0L) {
            Credit credit;
            // Both the response and its credit may be null; in either case the amount and due date
            // stay null.
            if (response != null) {
                credit = response.getCredit();
            } else {
                credit = null;
            }
            String amountPay;
            if (credit != null) {
                amountPay = credit.getAmountPay();
                value = credit.getTotal();
                dueDate = credit.getDueDate();
            } else {
                amountPay = null;
                dueDate = null;
            }
            totalLabelText = "total del cr\u00e9dito " + value;
            value = amountPay;
        } else {
            // These nulls are never written, because the matching check below skips all setText
            // calls when neither bit is set.
            totalLabelText = null;
            dueDate = null;
        }
        if (creditChanged != 0L) {
            TextViewBindingAdapter.setText(this.amountPayText, value);
            TextViewBindingAdapter.setText(this.dueDateText, dueDate);
            TextViewBindingAdapter.setText(this.totalLabel, totalLabelText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone: mCredit is left as it is, but executeBindings() still rewrites the texts from it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
