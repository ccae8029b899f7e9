/*
 * Binds the error-message String to the TextView at slot 1 of a five-slot layout whose other
 * views, including the buttons at slots 3 and 4, are found by id. setErrorMessage sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings copies and clears the bits and writes the text if either
 * one was set.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public class FragmentErrorMessagesBindingImpl extends FragmentErrorMessagesBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362296, 2);
        sViewsWithIds.put(2131361964, 3);
        sViewsWithIds.put(2131361965, 4);
    }
    // views
    public final TextView mboundView1;

    public FragmentErrorMessagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentErrorMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Its tag is cleared because mapBindings found it by its binding tag, not through
        // sViewsWithIds.
        this.mboundView1.setTag(null);
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The message is a plain String, not an observable, so only setErrorMessage or invalidateAll
     * causes an update.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setErrorMessage(String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a message set during this pass triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String errorMessage = mErrorMessage;
        // 0x3 covers both the message bit and invalidate-all, so the first pass after construction
        // writes the current message even if it was never set and is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, errorMessage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorMessage
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
