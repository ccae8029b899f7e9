/*
 * Gathers seven view slots from a layout rooted in a NestedScrollView and hands slot 6 as the
 * button and slot 5 as the title to the base class. No variables are bound, so the only state is a
 * single dirty bit: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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

public class FragmentMobileConfigurationBindingImpl extends FragmentMobileConfigurationBinding {
    public long dirtyFlags;

    public FragmentMobileConfigurationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 has no entry in viewIdMap, and indices 1 to 6 come from the ids
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FragmentMobileConfigurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Argument order follows the base constructor, so slot 6 is passed before slot 5.
        super(bindingComponent, root, (Button) bindingViews[6], (TextView) bindingViews[5]);
        // invalidateAll() overwrites this at once with 1.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindingViews[0]).setTag(null);
        // Stores this binding on the root under a fixed key, after the root's own tag has been
        // cleared.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a pass only resets the flag under the lock.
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
            // True while the bit set in invalidateAll() has not been cleared by executeBindings().
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        // Always false, since the constructor registered no observable fields.
        return false;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These six ids are also the first six entries of FragmentNuovoDownloadBindingImpl's map,
        // with the same slot numbers.
        viewIdMap.put(2131362429, 1);
        viewIdMap.put(2131363134, 2);
        viewIdMap.put(2131362285, 3);
        viewIdMap.put(2131363120, 4);
        viewIdMap.put(2131363132, 5);
        viewIdMap.put(2131361960, 6);
    }
}
