/*
 * Binds a NestedScrollView root holding two ImageViews and two TextViews, found through a
 * four-entry id map, and tracks pending rebinds in dirtyFlags under the instance lock. The base
 * class receives no view fields, so each mapped view is only cast into a local, which checks its
 * type. The constructor then clears the root's plain tag, stores this binding under a keyed tag
 * and calls invalidateAll(). That call sets 0x1 and requests a rebind until executeBindings()
 * resets the flags to 0.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AlertMaintenanceBindingImpl extends AlertMaintenanceBinding {

    public static final SparseIntArray viewIdMap;
    static {
        // view ids mapped to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363077, 1);
        viewIdMap.put(2131362296, 2);
        viewIdMap.put(2131363078, 3);
        viewIdMap.put(2131362308, 4);
    }

    public long dirtyFlags = -1L;
    public AlertMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 5 slots: slot 0 holds the root and slots 1 to 4 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private AlertMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        final android.widget.ImageView bindingCore = ((android.widget.ImageView) bindings[2]
            );
        final android.widget.ImageView image = ((android.widget.ImageView) bindings[4]
            );
        final android.widget.TextView txtTitle = ((android.widget.TextView) bindings[1]
            );
        final android.widget.TextView txtSubtitle = ((android.widget.TextView) bindings[3]
            );
        final androidx.core.widget.NestedScrollView bindingCore1 = ((androidx.core.widget.NestedScrollView) bindings[0]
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
        // Returns false for every field id and leaves dirtyFlags untouched, so a field change
        // never marks this binding dirty.
        return false;
    }

}
