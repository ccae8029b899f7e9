/*
 * Connects an inflated layout to FragmentLegalBinding by gathering seven view slots and passing
 * the image in slot 1 and the buttons in slots 4 to 6 to the base constructor. No variables are
 * bound, so each rebind cycle only sets and then clears one dirty bit. The constructor runs
 * mapBindings, stores the binding on the root view, and calls invalidateAll, which requests the
 * rebind that later reaches executeBindings.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLegalBindingImpl extends FragmentLegalBinding {
    /**
     * Holds 1 while a rebind is pending and 0 otherwise. The methods here read and write it only
     * under the instance lock.
     */
    public long dirtyFlags;

    public FragmentLegalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a seven-slot array. Slots 1 to 6 come from the ids in viewIdMap, and
        // slot 0, the ConstraintLayout whose tag is cleared below, has no entry there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FragmentLegalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, (ImageView) bindingViews[1], (Button) bindingViews[4], (Button) bindingViews[5], (Button) bindingViews[6]);
        // invalidateAll() below overwrites this at once with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindingViews[0]).setTag(null);
        // Stores this binding on the root view under a fixed key, so code holding only the view
        // can look the binding up.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    /**
     * No expressions are bound, so a rebind has nothing to write and only clears the pending bit.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        viewIdMap.put(2131361952, 1);
        viewIdMap.put(2131363134, 2);
        viewIdMap.put(2131362114, 3);
        viewIdMap.put(2131363082, 4);
        viewIdMap.put(2131363083, 5);
        viewIdMap.put(2131363084, 6);
    }
}
