/*
 * Builds the support screen binding from a seven-slot array that mapBindings fills through a
 * six-entry ID table. The constructor hands four of those slots to the base class as the layout
 * fields. There are no binding variables, so executeBindings only clears the bit that
 * invalidateAll set, and hasPendingBindings reports whether that bit is still there.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class FragmentSupportBindingImpl extends FragmentSupportBinding  {

    /**
     * Maps six view IDs to slots 1 to 6; slot 0 holds the ConstraintLayout whose tag is reset
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361916, 1);
        sViewsWithIds.put(2131363051, 2);
        sViewsWithIds.put(2131362021, 3);
        sViewsWithIds.put(2131362054, 4);
        sViewsWithIds.put(2131362031, 5);
        sViewsWithIds.put(2131362011, 6);
    }

    public FragmentSupportBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is not the field order: firstLayout is slot 6, secondLayout slot 3,
        // thirdLayout slot 5 and fourthLayout slot 4. Reordering these bindings attaches the wrong
        // sections to the fields.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[4]
            );
        // Views without a field of their own are still type-checked.
        View divider = (View) bindings[1];
        TextView headerText = (TextView) bindings[2];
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
}
