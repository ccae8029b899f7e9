package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTutuorialPermissionBindingImpl extends ActivityTutuorialPermissionBinding {

    /**
     * Four ids fill slots 1 to 4 after the root at slot 0, so mapBindings gets size 5.
     */
    public static final SparseIntArray viewIdMap;
    static {
        // view ids mapped to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131361956, 1);
        viewIdMap.put(2131363184, 2);
        viewIdMap.put(2131362386, 3);
        viewIdMap.put(2131361969, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll() call overwrites this with 0x1.
     */
    public long dirtyFlags = -1L;
    public ActivityTutuorialPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ActivityTutuorialPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: btnSkip is slot 1, viewPager 2, layoutDots 3
        // and btnNext 4. If the map changes, these casts must change with it.
        super(bindingComponent, root
            , ((android.widget.ImageView) bindings[1]
            ), ((android.widget.Button) bindings[4]
            ), ((android.widget.LinearLayout) bindings[3]
            ), ((androidx.viewpager.widget.ViewPager) bindings[2]
            ));
        final androidx.constraintlayout.widget.ConstraintLayout bindingCore = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        bindingCore.setTag(null);
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the lock shared with hasPendingBindings() and invalidateAll().
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // requestRebind() is called after the lock is released.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every argument, because nothing is bound.
        return false;
    }

}
