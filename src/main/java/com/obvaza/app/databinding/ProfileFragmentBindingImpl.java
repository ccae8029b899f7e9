/*
 * Concrete binding for the profile fragment layout. mapBindings locates sixteen views, and seven
 * of them are passed to the ProfileFragmentBinding constructor. The root's tag is cleared before
 * the binding stores itself on the root. The layout has no expressions, so executeBindings() only
 * resets the dirty flags, and the pass requested by invalidateAll() is the only thing those flags
 * track.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    /**
     * Fifteen ids map to slots 1 to 15, and slot 0 is the root, which is why sixteen slots are
     * requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set, so hasPendingBindings() reports pending work until the first executeBindings() clears the flags.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362081, 1);
        sViewsWithIds.put(2131362178, 2);
        sViewsWithIds.put(2131362995, 3);
        sViewsWithIds.put(2131362996, 4);
        sViewsWithIds.put(2131363043, 5);
        sViewsWithIds.put(2131362040, 6);
        sViewsWithIds.put(2131363018, 7);
        sViewsWithIds.put(2131362037, 8);
        sViewsWithIds.put(2131363013, 9);
        sViewsWithIds.put(2131362030, 10);
        sViewsWithIds.put(2131362994, 11);
        sViewsWithIds.put(2131362025, 12);
        sViewsWithIds.put(2131362987, 13);
        sViewsWithIds.put(2131363206, 14);
        sViewsWithIds.put(2131362989, 15);
    }

    public ProfileFragmentBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds));
    }

    private ProfileFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The base receives slots 12, 10, 8 and 6 as ConstraintLayouts, then slots 15, 3 and 4 as
        // TextViews, in that order. The other slots are mapped but not kept. Any change to this
        // list must follow the base constructor's parameter order, because the casts are matched
        // by position only.
        super(component, view
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131362117, this);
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
