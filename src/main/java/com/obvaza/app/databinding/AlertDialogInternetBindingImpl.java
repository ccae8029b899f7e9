/*
 * Binds a ConstraintLayout root holding a Lottie animation view, a TextView and a Button, found
 * through a three-entry id map, and tracks pending rebinds in dirtyFlags under the instance lock.
 * The constructor maps the views and passes the button, root and text view to the base class. It
 * then clears the root's plain tag and calls invalidateAll(), which sets 0x1 and requests a rebind
 * until executeBindings() clears the flag.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AlertDialogInternetBindingImpl extends AlertDialogInternetBinding {

    public static final SparseIntArray viewIdMap;
    static {
        // view ids mapped to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362319, 1);
        viewIdMap.put(2131363041, 2);
        viewIdMap.put(2131361935, 3);
    }

    public long dirtyFlags = -1L;
    public AlertDialogInternetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 4 slots: slot 0 holds the root and slots 1 to 3 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private AlertDialogInternetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the button is slot 3, the root slot 0 and the
        // text view slot 2, so these casts must follow viewIdMap.
        super(bindingComponent, root, ((android.widget.Button) bindings[3]
            ), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ), ((android.widget.TextView) bindings[2]
            ));
        final com.airbnb.lottie.LottieAnimationView bindingCore = ((com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.constraintLayout.setTag(null);
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock shared with hasPendingBindings() and invalidateAll().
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
        synchronized(this) {
                // requestRebind() is called after the lock is released.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
