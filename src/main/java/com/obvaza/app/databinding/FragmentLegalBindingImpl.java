package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables. It exposes four views and tracks a single dirty bit.
 */
public class FragmentLegalBindingImpl extends FragmentLegalBinding {
    public long dirtyFlags;

    public FragmentLegalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots. The private constructor reads bindingViews up to index 6.
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 7, null, viewIdMap));
    }

    private FragmentLegalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, (ImageView) bindingViews[1], (Button) bindingViews[4], (Button) bindingViews[5], (Button) bindingViews[6]);
        // q() below overwrites this at once with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindingViews[0]).setTag(null);
        // Tags the root with this instance under a fixed key, so a lookup on the root with that
        // key returns this binding.
        root.setTag(2131362117, this);
        q();
    }

    @Override
    public final void h() {
        synchronized (this) {
            // There are no variables to apply, so a pass only clears the pending bit.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        w();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean u(int index, int localFieldId, Object obj) {
        // Always returns false, whatever the arguments.
        return false;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Values are the slot indexes the constructor reads. The root in slot 0 has no entry.
        viewIdMap.put(2131361952, 1);
        viewIdMap.put(2131363134, 2);
        viewIdMap.put(2131362114, 3);
        viewIdMap.put(2131363082, 4);
        viewIdMap.put(2131363083, 5);
        viewIdMap.put(2131363084, 6);
    }
}
