/*
 * Binds a layout with no data variables. mapBindings fills a nine-slot array from the view tree
 * and the id table below. The private constructor casts the slots, passes three image views to the
 * base class and marks the root. invalidateAll, called last, schedules a rebind. executeBindings
 * has nothing to set and only clears the dirty flags, which is what hasPendingBindings checks.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    /**
     * Eight view ids map to slots 1 to 8 of the nine-slot array; slot 0 is the root
     * ConstraintLayout, which has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361952, 1);
        sViewsWithIds.put(2131363134, 2);
        sViewsWithIds.put(2131362839, 3);
        sViewsWithIds.put(2131363019, 4);
        sViewsWithIds.put(2131362941, 5);
        sViewsWithIds.put(2131362257, 6);
        sViewsWithIds.put(2131362312, 7);
        sViewsWithIds.put(2131362306, 8);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1, and zero
     * means no rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images are not in table order: slot 1 becomes firstImage, slot 8 becomes secondImage
        // and slot 7 becomes thirdImage. Any change to the id table means rechecking these
        // indices.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            );
        // Views without a field here are still checked for their type
        Guideline guideline = (Guideline) bindings[6];
        TextView firstText = (TextView) bindings[3];
        TextView secondText = (TextView) bindings[5];
        TextView thirdText = (TextView) bindings[4];
        TextView fourthText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Resetting to zero is the entire binding pass, since the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
