/*
 * Binds a NestedScrollView root that holds an ImageView and the MaterialButton, found through a
 * two-entry id map, and tracks pending rebinds in dirtyFlags under the instance lock. The
 * constructor maps the views, hands the button to the base class, retags the root and calls
 * invalidateAll(), which writes 0x2 and requests a rebind. executeBindings() then resets the flags
 * to 0.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AlertCheckVersionBindingImpl extends AlertCheckVersionBinding {

    public static final SparseIntArray viewIdMap;
    static {
        // view ids mapped to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362296, 1);
        viewIdMap.put(2131361965, 2);
    }

    public long dirtyFlags = -1L;
    public AlertCheckVersionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array: viewIdMap puts the ImageView in slot 1 and the button
        // in slot 2, and slot 0 is read as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private AlertCheckVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((com.google.android.material.button.MaterialButton) bindings[2]
            ));
        final android.widget.ImageView bindingCore = ((android.widget.ImageView) bindings[1]
            );
        final androidx.core.widget.NestedScrollView bindingCore1 = ((androidx.core.widget.NestedScrollView) bindings[0]
            );
        bindingCore1.setTag(null);
        // Stores this binding on the root under a keyed tag, which is separate from the plain tag
        // cleared on the line above.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // This class sets 0x2 rather than 0x1. hasPendingBindings() still reports pending, because any nonzero
        // value counts.
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
