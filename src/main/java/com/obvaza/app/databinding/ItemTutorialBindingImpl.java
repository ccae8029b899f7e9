/*
 * Concrete tutorial item binding. The constructor finds the layout's views through mapBindings,
 * keeps the image view and the text view, tags the root with this binding and schedules a first
 * pass. The layout has no expressions, so the dirty flags only record whether a pass is due, and
 * executeBindings() just clears them.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTutorialBindingImpl extends ItemTutorialBinding  {

    /**
     * Maps two view ids to slots 1 and 2 of the array that mapBindings fills; slot 0 is the root,
     * which is why three slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set, so hasPendingBindings() reports pending work until the first executeBindings() clears the flags.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362317, 1);
        sViewsWithIds.put(2131363074, 2);
    }

    public ItemTutorialBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private ItemTutorialBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131362117, this);
        // Sets the flags and asks for a rebind, so hasPendingBindings() stays true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
