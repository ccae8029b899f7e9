/*
 * Binds a credit history layout with no data variables. mapBindings fills an eight-slot array, and
 * the private constructor casts the slots and passes four views to the base class. It also clears
 * the layout tags, binds the placeholder view found in slot 2 and marks the root. invalidateAll
 * schedules a rebind, and executeBindings only clears the dirty flags that hasPendingBindings
 * checks.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentCreditHistoryBindingImpl extends FragmentCreditHistoryBinding {

    /**
     * View ids fill slots 3 to 7. Slot 0 is the root, slot 1 the shimmer layout and slot 2 the
     * placeholder; these three are found by layout tag instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361952, 3);
        sViewsWithIds.put(2131363134, 4);
        sViewsWithIds.put(2131362632, 5);
        sViewsWithIds.put(2131362571, 6);
        sViewsWithIds.put(2131362293, 7);
    }
    /**
     * All bits set until invalidateAll in the constructor assigns 0x1; zero means nothing is
     * pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentCreditHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentCreditHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (ShimmerFrameLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[5]
            );
        // Views without a field here are still checked for their type
        ImageView image = (ImageView) bindings[7];
        TextView title = (TextView) bindings[4];
        // Clears the tag that let mapBindings find this view, now that it has been read.
        shimmerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 holds the placeholder view. When present, binding it attaches that layout's own
        // binding to the view. The returned binding is not stored, so this class never updates it.
        Object placeholder = bindings[2];
        if (placeholder != null) {
            RecipePlaceholderNotificationItemBinding.bind((View) placeholder);
        }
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
            // Clearing the flags is the whole pass, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
