/*
 * Concrete phone-input binding. The constructor maps the layout's views into five slots and hands
 * the EditText, the info icon and the root ConstraintLayout to the base class. It then tags the
 * root with itself and requests a first pass. No values are bound, so executeBindings() only
 * clears the dirty flags set by invalidateAll() and by the initial value.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPhoneBindingImpl extends LayoutPhoneBinding  {

    /**
     * Four ids fill slots 1 to 4, and the root takes slot 0, which is why mapBindings is asked for
     * five slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set, so hasPendingBindings() reports pending work until the first executeBindings() clears the flags.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362377, 1);
        sViewsWithIds.put(2131362387, 2);
        sViewsWithIds.put(2131362569, 3);
        sViewsWithIds.put(2131362173, 4);
    }

    public LayoutPhoneBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private LayoutPhoneBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // phoneView comes from slot 4, infoView from slot 2 and rootLayout is slot 0, the root
        // itself; slots 1 and 3 are mapped but not kept.
        super(component, view
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        view.setTag(2131362117, this);
        // Sets the flags to 1 and requests a rebind; until that pass runs, hasPendingBindings()
        // returns true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        return false;
    }
}
