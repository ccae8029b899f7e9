package com.obvaza.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecipePlaceholderProfileUserBindingImpl extends RecipePlaceholderProfileUserBinding  {

    public long mDirtyFlags = -1L;

    public RecipePlaceholderProfileUserBindingImpl(DataBindingComponent component, View view) {
        // No id map is needed: a single slot holds the root, which is the container.
        super(component, view, (LinearLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.container.setTag(null);
        view.setTag(2131362117, this);
        // Marks the binding dirty so the first pass starts from the initial state.
        q();
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        w();
    }

    @Override
    public final boolean u(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
