/*
 * Binds a six-slot layout rooted in a NestedScrollView and passes the button in slot 5 and the
 * RecyclerView in slot 3 to FragmentNPSBinding. No variables exist, so a rebind cycle consists of
 * invalidateAll setting one dirty bit and executeBindings clearing it.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentNPSBindingImpl extends FragmentNPSBinding {
    public long dirtyFlags;

    public FragmentNPSBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 comes from outside viewIdMap, and indices 1 to 5 come from the ids
        // listed below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FragmentNPSBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slots are passed in base-constructor order, button before recyclerView, which is why
        // slot 5 comes ahead of slot 3.
        super(bindingComponent, root, (Button) bindingViews[5], (RecyclerView) bindingViews[3]);
        // invalidateAll() overwrites this at once with 1.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindingViews[0]).setTag(null);
        // Runs before invalidateAll, so the binding is already on the root when the first rebind
        // is requested.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view text or state is derived, so the pass only marks the binding clean.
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
            // True from construction until the first executeBindings, and after every
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 3, the RecyclerView, and slot 5, the button, are the only entries handed on to the
        // base class.
        viewIdMap.put(2131363087, 1);
        viewIdMap.put(2131363068, 2);
        viewIdMap.put(2131362598, 3);
        viewIdMap.put(2131362315, 4);
        viewIdMap.put(2131361945, 5);
    }
}
