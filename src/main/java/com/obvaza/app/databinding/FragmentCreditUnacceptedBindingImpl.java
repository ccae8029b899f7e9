/*
 * Creates the binding for the two-button layout: mapBindings fills six slots, slots 4 and 5 become
 * the buttons, and because nothing is bound, executeBindings only clears the dirty flag.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCreditUnacceptedBindingImpl extends FragmentCreditUnacceptedBinding {

    /**
     * Every non-root slot, 1 to 5, is found by view id, because none of these views has a binding
     * expression.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363098, 1);
        sViewsWithIds.put(2131362284, 2);
        sViewsWithIds.put(2131363099, 3);
        sViewsWithIds.put(2131361966, 4);
        sViewsWithIds.put(2131363100, 5);
    }

    public FragmentCreditUnacceptedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentCreditUnacceptedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[5]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        }
        return false;
    }

    /**
     * There are no observable fields, so no change can mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the invalidate-all bit; after that, hasPendingBindings returns false until
     * invalidateAll is called again.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
