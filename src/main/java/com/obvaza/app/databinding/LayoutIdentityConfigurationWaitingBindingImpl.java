/*
 * Concrete waiting-screen binding. The constructor lets mapBindings locate six views but keeps
 * none of them, because the base class takes only the root. It then clears the root's tag, stores
 * itself on the root and schedules a pass. With no expressions in the layout, the dirty flags only
 * track whether a pass is pending.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutIdentityConfigurationWaitingBindingImpl extends LayoutIdentityConfigurationWaitingBinding  {

    /**
     * Five view ids map to slots 1 to 5, and slot 0 is the root, which gives the six slots
     * requested from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set, so hasPendingBindings() reports pending work until the first executeBindings() clears the flags.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363179, 1);
        sViewsWithIds.put(2131362265, 2);
        sViewsWithIds.put(2131362321, 3);
        sViewsWithIds.put(2131363134, 4);
        sViewsWithIds.put(2131363129, 5);
    }

    public LayoutIdentityConfigurationWaitingBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private LayoutIdentityConfigurationWaitingBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so a pass only resets the flags, which makes
            // hasPendingBindings() return false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
