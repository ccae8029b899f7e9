/*
 * Binds a nine-slot layout and passes the shimmer view in slot 1, the placeholder in slot 6 and
 * the list in slot 5 to FragmentNotificationsBinding. When slot 2 holds a view, it is bound as an
 * included RecipePlaceholderNotificationItemBinding. No variables exist, so invalidateAll sets one
 * dirty bit and requests a rebind, and executeBindings clears it.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {
    public long dirtyFlags;

    public FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: indices 0, 1 and 2 have no entry in viewIdMap, and indices 3 to 8 come from
        // the ids below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slot 1 is the shimmer layout, found outside viewIdMap. Slots 6 and 5 come from mapped
        // ids.
        super(bindingComponent, root, (ShimmerFrameLayout) bindingViews[1], (ConstraintLayout) bindingViews[6], (RecyclerView) bindingViews[5]);
        // invalidateAll() overwrites this at once with 1.
        this.dirtyFlags = -1L;
        // The views found outside viewIdMap, slot 1 here and slot 0 next, have their tags cleared.
        this.shimmerLayout.setTag(null);
        ((ConstraintLayout) bindingViews[0]).setTag(null);
        // The null check lets the included slot be absent without throwing.
        if (bindingViews[2] != null) {
            RecipePlaceholderNotificationItemBinding.bind((View) bindingViews[2]);
        }
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass is only the reset of the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps ids to slots 3 to 8, and of these only 5 and 6 reach the base class.
        viewIdMap.put(2131361916, 3);
        viewIdMap.put(2131363134, 4);
        viewIdMap.put(2131362597, 5);
        viewIdMap.put(2131362571, 6);
        viewIdMap.put(2131362293, 7);
        viewIdMap.put(2131363093, 8);
    }
}
