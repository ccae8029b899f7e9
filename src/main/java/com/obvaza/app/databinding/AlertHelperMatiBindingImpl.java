/*
 * Binds a NestedScrollView root whose slots hold a ConstraintLayout container, two ImageViews,
 * four TextViews and a Guideline, all found through an eight-entry id map. Only the ImageView in
 * slot 2 becomes the base-class field. The other views are cast into locals, which checks their
 * types and throws ClassCastException on a mismatch. The constructor then clears the root's plain
 * tag, stores this binding under a keyed tag and calls invalidateAll(), which sets dirtyFlags to
 * 0x1 and requests a rebind.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AlertHelperMatiBindingImpl extends AlertHelperMatiBinding {

    public static final SparseIntArray viewIdMap;
    static {
        // view ids mapped to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362543, 1);
        viewIdMap.put(2131362297, 2);
        viewIdMap.put(2131362839, 3);
        viewIdMap.put(2131362461, 4);
        viewIdMap.put(2131362462, 5);
        viewIdMap.put(2131362463, 6);
        viewIdMap.put(2131362257, 7);
        viewIdMap.put(2131362294, 8);
    }

    public long dirtyFlags = -1L;
    public AlertHelperMatiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 9 slots because viewIdMap's highest index is 8 and slot 0 holds the root, so
        // the count must stay one above the largest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private AlertHelperMatiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, not the first mapped slot, supplies the imageView field.
        super(bindingComponent, root, ((android.widget.ImageView) bindings[2]
            ));
        final androidx.constraintlayout.widget.Guideline guideline = ((androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        final android.widget.ImageView image = ((android.widget.ImageView) bindings[8]
            );
        final android.widget.TextView textLine1 = ((android.widget.TextView) bindings[4]
            );
        final android.widget.TextView textLine2 = ((android.widget.TextView) bindings[5]
            );
        final android.widget.TextView textLine3 = ((android.widget.TextView) bindings[6]
            );
        final androidx.constraintlayout.widget.ConstraintLayout container = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        final android.widget.TextView text = ((android.widget.TextView) bindings[3]
            );
        final androidx.core.widget.NestedScrollView bindingCore = ((androidx.core.widget.NestedScrollView) bindings[0]
            );
        bindingCore.setTag(null);
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the lock shared with hasPendingBindings() and invalidateAll().
        synchronized(this) {
            // Once the flags are 0, hasPendingBindings() returns false until the next
            // invalidateAll().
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
        return false;
    }

}
