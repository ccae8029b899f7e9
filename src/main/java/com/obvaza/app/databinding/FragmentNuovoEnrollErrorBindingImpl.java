/*
 * Binds a five-slot layout rooted in a ConstraintLayout and passes only the button in slot 4 to
 * FragmentNuovoEnrollErrorBinding. No variables exist, so a rebind cycle consists of invalidateAll
 * setting one dirty bit and executeBindings clearing it.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNuovoEnrollErrorBindingImpl extends FragmentNuovoEnrollErrorBinding {
    public long dirtyFlags;

    public FragmentNuovoEnrollErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 has no entry in viewIdMap, and indices 1 to 4 come from the ids
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentNuovoEnrollErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slot 4 is the only view handed on. Slots 1 to 3 are looked up but kept in no field.
        super(bindingComponent, root, (Button) bindingViews[4]);
        // invalidateAll() overwrites this at once with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindingViews[0]).setTag(null);
        // Stores this binding on the root under a fixed key before the first rebind is requested.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so resetting the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only while the bit set by invalidateAll is still uncleared.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 4 here is the button cast in the constructor.
        viewIdMap.put(2131363134, 1);
        viewIdMap.put(2131362285, 2);
        viewIdMap.put(2131363117, 3);
        viewIdMap.put(2131361959, 4);
    }
}
