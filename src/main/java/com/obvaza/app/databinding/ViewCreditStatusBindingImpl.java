/*
 * Binds a CreditResponse to three text views of a credit status layout. The constructor maps 13
 * view slots, clears their layout tags and calls invalidateAll, which schedules the first
 * executeBindings. setCredit stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears mDirtyFlags under the lock, reads the nested credit and
 * writes the labelled strings. Every access to mDirtyFlags outside its initializer goes through
 * synchronized(this).
 */
package com.obvaza.app.databinding;

import android.view.View;

public class ViewCreditStatusBindingImpl extends ViewCreditStatusBinding {

    /**
     * Maps layout view ids to binding array slots 4 to 12; each value decides which index the
     * private constructor reads and casts for that view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363182, 4);
        sViewsWithIds.put(2131363186, 5);
        sViewsWithIds.put(2131363041, 6);
        sViewsWithIds.put(2131362980, 7);
        sViewsWithIds.put(2131362293, 8);
        sViewsWithIds.put(2131363028, 9);
        sViewsWithIds.put(2131362566, 10);
        sViewsWithIds.put(2131362261, 11);
        sViewsWithIds.put(2131361974, 12);
    }

    public ViewCreditStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, one more than the highest slot, 12; null means
        // this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ViewCreditStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 to 3 are found through their layout binding tags, and slots
        // 4 to 12 through sViewsWithIds; each cast must match the view type in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings has already read these tags to find the views, so they are cleared once
        // mapping is done.
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call narrows
        // it to 0x4, so the first pass writes all three texts even before setCredit is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since executeBindings tests the mask 0x5 and either this
                // bit or the credit bit triggers the full text update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, credit or invalidate-all, counts as pending until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCredit(obvaza.domain.api.response.CreditResponse Credit) {
        // Setting the same value or null still sets bit 0x1 and requests a rebind; there is no
        // equality check.
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 7: binding id of the credit variable
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding observes no fields, so no change can mark it dirty through
        // this route.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setCredit call that
            // lands during binding sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so one pass uses a single CreditResponse throughout.
        obvaza.domain.api.response.CreditResponse credit = this.mCredit;
        java.lang.String creditDateRequestString = null;
        java.lang.String creditDaysValueString = null;
        java.lang.String creditAmountvalueStringCreditAmount = null;
        obvaza.domain.api.response.Credit creditCredit = null;

        // 0x5 combines the credit bit 0x1 and the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (credit != null) {
                    // read credit.credit
                    creditCredit = credit.getCredit();
                }


                // With a null credit or null nested credit the three strings stay null, and the
                // concatenation below renders them as "null", for example "Plazos: null" and "null
                // mxn"; with amount "2500" and days "12" the results are "2500 mxn" and "Plazos:
                // 12".
                if (creditCredit != null) {
                    // read credit.credit.dateRequest
                    creditDateRequestString = creditCredit.getDateRequest();
                    // read credit.credit.days
                    creditDaysValueString = creditCredit.getDays();
                    // read credit.credit.amount
                    creditAmountvalueStringCreditAmount = creditCredit.getAmount();
                }


                // read "Fecha de solicitud: " + creditDateRequestString
                creditDateRequestString = "Fecha de solicitud: " + creditDateRequestString;
                // read "Plazos: " + creditDaysValueString
                creditDaysValueString = "Plazos: " + creditDaysValueString;
                // read creditAmountvalueStringCreditAmount + " mxn"
                creditAmountvalueStringCreditAmount = creditAmountvalueStringCreditAmount + " mxn";
        }
        // Same mask as above, so the views are written only when the strings were just built; a
        // pass with no dirty bits touches nothing.
        if ((dirtyFlags & 0x5L) != 0) {

            // The amount goes to amountText, the days to the subtitle and the request date
            // to the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, creditAmountvalueStringCreditAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, creditDaysValueString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, creditDateRequestString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): credit
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
