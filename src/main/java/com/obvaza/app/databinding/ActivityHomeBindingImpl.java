package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Slot 0 of the bindings array is the root, so the ids here start at slot 1. Three ids need an
     * array of 4, which is the size passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap;
    static {
        // view ids mapped to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131361929, 1);
        viewIdMap.put(2131362503, 2);
        viewIdMap.put(2131363153, 3);
    }

    /**
     * -1 sets all 64 bits. The constructor's call to invalidateAll() replaces it with 0x1 before construction
     * finishes.
     */
    public long dirtyFlags = -1L;
    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes bottomNavView and bindings[0] becomes constraintLayout. A
        // cast throws ClassCastException if the view at that slot has a different type.
        super(bindingComponent, root, ((com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            )
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            )
            );
        final androidx.fragment.app.FragmentContainerView bindingCore = ((androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        final android.view.View bindingCore1 = ((android.view.View) bindings[3]
            );
        this.constraintLayout.setTag(null);
        // Stores this binding on the root view under that tag key.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears every flag under the same lock that hasPendingBindings() and invalidateAll() take.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The flag is written while holding the lock, but requestRebind() runs after the lock is released.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every argument, because nothing is bound to variables here.
        return false;
    }

}
