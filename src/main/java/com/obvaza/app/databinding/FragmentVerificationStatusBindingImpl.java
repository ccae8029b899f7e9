/*
 * Builds the verification status binding from a seven-slot array that mapBindings fills through a
 * six-entry ID table. Only slot 6 is stored, as statusText. There are no binding variables, so
 * executeBindings just clears the flag that invalidateAll set. hasPendingBindings is true only
 * between those two calls.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public class FragmentVerificationStatusBindingImpl extends FragmentVerificationStatusBinding  {

    /**
     * Maps six view IDs to slots 1 to 6; slot 0 is the ConstraintLayout whose tag is reset in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362263, 1);
        sViewsWithIds.put(2131362567, 2);
        sViewsWithIds.put(2131362308, 3);
        sViewsWithIds.put(2131363134, 4);
        sViewsWithIds.put(2131363129, 5);
        sViewsWithIds.put(2131361972, 6);
    }

    public FragmentVerificationStatusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentVerificationStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // statusText comes from slot 6; the views in slots 1 to 5 are cast but not stored.
        super(bindingComponent, root
            , (TextView) bindings[6]
            );
        // Views without a field of their own are still type-checked.
        Guideline guideline = (Guideline) bindings[1];
        ImageView image = (ImageView) bindings[3];
        ProgressBar progressBar = (ProgressBar) bindings[2];
        TextView subtitleText = (TextView) bindings[5];
        TextView titleText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as a keyed tag on the root; invalidateAll then sets bit 0x1 and
        // requests the first rebind.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it stays set until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
}
