/*
 * Concrete profile-user placeholder binding whose container is the root view itself. With no
 * expressions, executeBindings() only clears the dirty flags set by invalidateAll().
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecipePlaceholderProfileUserBindingImpl extends RecipePlaceholderProfileUserBinding  {

    public long mDirtyFlags = -1L;

    public RecipePlaceholderProfileUserBindingImpl(DataBindingComponent component, View view) {
        // With one slot and no id map, mapBindings fills only slot 0, which is the root, so the
        // root must be a LinearLayout or the cast throws.
        super(component, view, (LinearLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.container.setTag(null);
        // Stores this binding on the root under that key before the first rebind is requested.
        view.setTag(2131362117, this);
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
        return false;
    }
}
