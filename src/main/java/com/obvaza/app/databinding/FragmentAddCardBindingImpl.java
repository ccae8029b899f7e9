/*
 * Fills FragmentAddCardBinding's view fields from the inflated layout and otherwise does no view
 * work: the layout has no binding expressions, so each executeBindings pass only clears the dirty
 * flag that invalidateAll sets.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public class FragmentAddCardBindingImpl extends FragmentAddCardBinding {

    /**
     * Maps view ids to slots 2 to 15 of the 16-slot bindings array; slot 0, the root scroll view,
     * and slot 1, a constraint layout, are found by their layout tags, which the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and becomes 0x1 in the constructor's invalidateAll; any non-zero value means a
     * pass is still pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362581, 2);
        sViewsWithIds.put(2131363134, 3);
        sViewsWithIds.put(2131363035, 4);
        sViewsWithIds.put(2131362836, 5);
        sViewsWithIds.put(2131361912, 6);
        sViewsWithIds.put(2131362328, 7);
        sViewsWithIds.put(2131363118, 8);
        sViewsWithIds.put(2131362115, 9);
        sViewsWithIds.put(2131362940, 10);
        sViewsWithIds.put(2131363044, 11);
        sViewsWithIds.put(2131363003, 12);
        sViewsWithIds.put(2131362999, 13);
        sViewsWithIds.put(2131363000, 14);
        sViewsWithIds.put(2131361960, 15);
    }

    public FragmentAddCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included layout, wrapped with its own binding's bind when present and
        // passed as null otherwise.
        super(bindingComponent, root
            , (AutoCompleteTextView) bindings[6]
            , (Button) bindings[15]
            , (CardView) bindings[9]
            , (TextInputLayout) bindings[7]
            , bindings[2] != null ? CreditStepsContinuationBinding.bind((View) bindings[2]) : null
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (EditText) bindings[8]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view under a fixed tag key so it can be found from the
        // view later.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    /**
     * Only clears the flags, under the same lock hasPendingBindings takes, so once it runs no pass
     * is reported pending.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields exist, so no field change ever requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
