/*
 * Binding for the FAQ details layout that only locates views: it maps ids to slots, hands the
 * typed views to the base class and stores itself on the root view. It has no variables, so
 * executeBindings only clears the dirty flag and no view is ever updated from here.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentQuestionFaqDetailsBindingImpl extends FragmentQuestionFaqDetailsBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids go to slots 1 to 5 of a 6-slot array. Slot 0 is the NestedScrollView root, which
        // mapBindings places without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361952, 1);
        sViewsWithIds.put(2131363134, 2);
        sViewsWithIds.put(2131362839, 3);
        sViewsWithIds.put(2131362589, 4);
        sViewsWithIds.put(2131362611, 5);
    }

    // dirty flag
    public long dirtyFlags = -1L;

    public FragmentQuestionFaqDetailsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentQuestionFaqDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The typed fields come from slots 1, 4, 5 and 3, in the base constructor's order of icon,
        // question, answer and title.
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(2131362117, this);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a rebind only resets the flag that invalidateAll set, after which
     * hasPendingBindings reports false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
}
