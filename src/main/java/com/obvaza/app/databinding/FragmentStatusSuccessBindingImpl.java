/*
 * Builds the status-success binding from a five-slot array filled by mapBindings. The layout has
 * no binding variables, so executeBindings only clears the dirty flags. The constructor stores
 * this binding on the root and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * hasPendingBindings stays true until that pass runs.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public class FragmentStatusSuccessBindingImpl extends FragmentStatusSuccessBinding  {

    /**
     * Maps four view IDs to slots 1 to 4; the layout field comes from slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362263, 1);
        sViewsWithIds.put(2131362311, 2);
        sViewsWithIds.put(2131363130, 3);
        sViewsWithIds.put(2131361960, 4);
    }

    public FragmentStatusSuccessBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentStatusSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Views without a field of their own are still type-checked.
        Guideline guideline = (Guideline) bindings[1];
        ImageView imageView = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[3];
        // Of the mapped views, only the layout has its tag reset to null.
        this.layout.setTag(null);
        // Stores this binding as a keyed tag on the root before the first rebind is requested.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
}
