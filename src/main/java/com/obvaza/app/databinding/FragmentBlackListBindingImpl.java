/*
 * Binds a layout that has no data variables. The public constructor has mapBindings walk the view
 * tree into a five-slot array. The private constructor casts those slots, passes the button to the
 * base class and marks the root view. It ends with invalidateAll, which schedules a rebind.
 * Because nothing is bound, executeBindings only clears the dirty flags, and hasPendingBindings
 * reports whether that has happened yet.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public class FragmentBlackListBindingImpl extends FragmentBlackListBinding {

    /**
     * Each key is a view id and each value is its slot in the bindings array; slot 0 holds the
     * root view and has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362318, 1);
        sViewsWithIds.put(2131362257, 2);
        sViewsWithIds.put(2131363076, 3);
        sViewsWithIds.put(2131361946, 4);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1. Any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentBlackListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the button; slots 1 to 3 are only type-checked below.
        super(bindingComponent, root
            , (Button) bindings[4]
            );
        // Views without a field here are still checked for their type
        Guideline guideline = (Guideline) bindings[2];
        ImageView image = (ImageView) bindings[1];
        TextView title = (TextView) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Marks the root view as owned by this binding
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
