/*
 * Binds a layout with no data variables. mapBindings fills a five-slot array, and the private
 * constructor casts each slot, passes the button on and marks the root. invalidateAll then
 * schedules a rebind, and executeBindings just clears the dirty flags that hasPendingBindings
 * reads.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public class FragmentCreditCreateBindingImpl extends FragmentCreditCreateBinding {

    /**
     * Each view id maps to a slot from 1 to 4; slot 0 is the root scroll view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362321, 1);
        sViewsWithIds.put(2131362782, 2);
        sViewsWithIds.put(2131363076, 3);
        sViewsWithIds.put(2131361971, 4);
    }
    /**
     * All bits set until the constructor's invalidateAll assigns 0x1; nonzero means a pass is
     * pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentCreditCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentCreditCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the button; slots 1 to 3 are type-checked and dropped.
        super(bindingComponent, root
            , (Button) bindings[4]
            );
        // Views without a field here are still checked for their type
        ImageView image = (ImageView) bindings[1];
        TextView title = (TextView) bindings[2];
        TextView body = (TextView) bindings[3];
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
            // No expressions exist, so clearing the flags is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
