/*
 * Builds the FAQ binding from a 20-slot mapBindings result, casting slots 1, 16, 12, 4 and 8 to
 * the image and to the fourth, third, first and second layouts. Nothing is bound, so the dirty
 * flag only tracks the pending first pass.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFaqBindingImpl extends FragmentFaqBinding {

    /**
     * All nineteen non-root slots are found by view id; five of them are kept as fields, and the
     * rest stay only in the temporary array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361952, 1);
        sViewsWithIds.put(2131363134, 2);
        sViewsWithIds.put(2131363105, 3);
        sViewsWithIds.put(2131362030, 4);
        sViewsWithIds.put(2131362299, 5);
        sViewsWithIds.put(2131362994, 6);
        sViewsWithIds.put(2131363206, 7);
        sViewsWithIds.put(2131362034, 8);
        sViewsWithIds.put(2131362314, 9);
        sViewsWithIds.put(2131363007, 10);
        sViewsWithIds.put(2131363207, 11);
        sViewsWithIds.put(2131362013, 12);
        sViewsWithIds.put(2131362301, 13);
        sViewsWithIds.put(2131362962, 14);
        sViewsWithIds.put(2131363205, 15);
        sViewsWithIds.put(2131362010, 16);
        sViewsWithIds.put(2131362298, 17);
        sViewsWithIds.put(2131362945, 18);
        sViewsWithIds.put(2131363204, 19);
    }

    public FragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, and its tag is cleared like those of the other bound
     * roots.
     */
    private FragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions, running the bindings only clears the invalidate-all bit that
     * invalidateAll set.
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
