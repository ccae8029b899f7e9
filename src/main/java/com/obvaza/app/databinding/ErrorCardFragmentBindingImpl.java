/*
 * Builds the error card binding from an inflated tree. mapBindings fills a nine-slot array using
 * the ID table. The constructor turns slot 1 into an included step binding and takes four text
 * views from later slots. executeBindings has no expressions to evaluate, so it only clears the
 * dirty flags.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ErrorCardFragmentBindingImpl extends ErrorCardFragmentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is a view ID looked up by mapBindings; each value is the array slot it fills,
        // so slot 1 is the included steps root.
        sViewsWithIds.put(2131362581, 1);
        sViewsWithIds.put(2131363134, 2);
        sViewsWithIds.put(2131362970, 3);
        sViewsWithIds.put(2131362115, 4);
        sViewsWithIds.put(2131362940, 5);
        sViewsWithIds.put(2131363044, 6);
        sViewsWithIds.put(2131363003, 7);
        sViewsWithIds.put(2131363054, 8);
    }

    public ErrorCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ErrorCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CreditStepsContinuationBinding.bind runs only when slot 1 was found. Its missing-view
        // exception therefore propagates from here if that layout lacks a required child.
        super(bindingComponent, root
            , bindings[1] != null ? CreditStepsContinuationBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // marks the root view as owned by this binding
        root.setTag(2131362117, this);
        // Replaces the all-ones initial flags with bit 0 and schedules a pass, which then just
        // clears them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
