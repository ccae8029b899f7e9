package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPreapprovedLoanBindingImpl extends ActivityPreapprovedLoanBinding {

    /**
     * The root ConstraintLayout sits at slot 0, so the single id takes slot 1 and mapBindings gets
     * size 2.
     */
    public static final SparseIntArray viewIdMap;
    static {
        // view ids mapped to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362507, 1);
    }

    /**
     * The int -1 widens to -1L with all bits set. The constructor's invalidateAll() call replaces it with 0x1.
     */
    public long dirtyFlags = -1;
    public ActivityPreapprovedLoanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private ActivityPreapprovedLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These casts throw ClassCastException if the views at slots 1 and 0 change type.
        final androidx.fragment.app.FragmentContainerView bindingCore = ((androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        final androidx.constraintlayout.widget.ConstraintLayout bindingCore1 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        bindingCore1.setTag(null);
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the lock shared with hasPendingBindings() and invalidateAll().
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // requestRebind() is called after the lock is released.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every argument, because nothing is bound.
        return false;
    }

}
