/*
 * Binds a layout that has no variables. The constructor fills seven slots and wraps slot 1 with
 * CreditStepsContinuationBinding.bind when that view exists. Every other view is kept as a plain
 * reference. Since nothing is driven by data, invalidateAll only sets flag 0x1 and executeBindings
 * only clears the flags, so a rebind changes no view.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravirex.metamap_sdk.MetamapButton;

public class FragmentStartMatiBindingImpl extends FragmentStartMatiBinding {

    public static final SparseIntArray sViewsWithIds;
    static  {
        // Each key is paired with its slot in the 7-entry bindings array. Slot 0 is the root
        // layout found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362581, 1);
        sViewsWithIds.put(2131363134, 2);
        sViewsWithIds.put(2131362283, 3);
        sViewsWithIds.put(2131363119, 4);
        sViewsWithIds.put(2131361968, 5);
        sViewsWithIds.put(2131361972, 6);
    }

    public FragmentStartMatiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentStartMatiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MetamapButton) bindings[5]
            , bindings[1] != null ? CreditStepsContinuationBinding.bind((View) bindings[1]) : null
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // register this binding on its root view
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and it just marks that a pass is due.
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
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
