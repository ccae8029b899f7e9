/*
 * Binds a five-slot layout whose root is a NestedScrollView and whose only exposed view is the
 * button in slot 4. No variables exist, so invalidateAll sets one dirty bit and requests a rebind,
 * and executeBindings clears that bit without touching any view.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLockScreenBindingImpl extends FragmentLockScreenBinding {
    public long dirtyFlags;

    public FragmentLockScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0, the NestedScrollView, has no entry in viewIdMap, so mapBindings finds it apart
        // from the four ids listed below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentLockScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Only slot 4 reaches the base class. The other slots exist only within this array.
        super(bindingComponent, root, (Button) bindingViews[4]);
        // invalidateAll() overwrites this at once with 1.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindingViews[0]).setTag(null);
        root.setTag(2131362117, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written here, so clearing the bit is the whole rebind.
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
        // Ids map to slots 1 to 4, and slot 4 becomes button.
        viewIdMap.put(2131362296, 1);
        viewIdMap.put(2131362313, 2);
        viewIdMap.put(2131362787, 3);
        viewIdMap.put(2131361936, 4);
    }
}
