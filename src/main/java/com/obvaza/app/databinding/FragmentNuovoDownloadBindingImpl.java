/*
 * Gathers eleven view slots from a layout rooted in a NestedScrollView and passes six of them to
 * FragmentNuovoDownloadBinding. No variables are bound, so the only state is one dirty bit:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNuovoDownloadBindingImpl extends FragmentNuovoDownloadBinding {
    public long dirtyFlags;

    public FragmentNuovoDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 has no entry in viewIdMap, and indices 1 to 10 come from the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentNuovoDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The buttons come from slots 10, 6 and 9 in firstButton, secondButton, thirdButton order,
        // so slot numbers do not follow field order.
        super(bindingComponent, root, (Button) bindingViews[10], (Button) bindingViews[6], (Button) bindingViews[9], (ConstraintLayout) bindingViews[1], (TextView) bindingViews[7], (TextView) bindingViews[8]);
        // invalidateAll() overwrites this at once with 1.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindingViews[0]).setTag(null);
        // Stored on the root before invalidateAll, so the binding is attached when the first
        // rebind is requested.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only marks the binding clean.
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
            // Nonzero from construction until the first executeBindings runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        // Always false, because the constructor passed zero observable fields.
        return false;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the inner ConstraintLayout, slot 7 the title and slot 8 the enrollment key.
        // Slots 6, 9 and 10 are the buttons the constructor casts.
        viewIdMap.put(2131362429, 1);
        // The ids for slots 1 to 6 match FragmentMobileConfigurationBindingImpl's map, where slot
        // 6 is also the button handed to the base class.
        viewIdMap.put(2131363134, 2);
        viewIdMap.put(2131362285, 3);
        viewIdMap.put(2131363120, 4);
        viewIdMap.put(2131363132, 5);
        viewIdMap.put(2131361960, 6);
        viewIdMap.put(2131363072, 7);
        viewIdMap.put(2131363069, 8);
        viewIdMap.put(2131361961, 9);
        viewIdMap.put(2131361957, 10);
    }
}
