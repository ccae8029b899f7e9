package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecipePlaceholderDetailsCreditBindingImpl extends RecipePlaceholderDetailsCreditBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Keys start at slot 2: slot 0 is the root and slot 1 is the text view, which has no entry
        // here; 16 slots in all.
        sViewsWithIds.put(2131362567, 2);
        sViewsWithIds.put(2131363041, 3);
        sViewsWithIds.put(2131362939, 4);
        sViewsWithIds.put(2131363004, 5);
        sViewsWithIds.put(2131363048, 6);
        sViewsWithIds.put(2131362957, 7);
        sViewsWithIds.put(2131363066, 8);
        sViewsWithIds.put(2131363008, 9);
        sViewsWithIds.put(2131362035, 10);
        sViewsWithIds.put(2131361967, 11);
        sViewsWithIds.put(2131363079, 12);
        sViewsWithIds.put(2131363080, 13);
        sViewsWithIds.put(2131363067, 14);
        sViewsWithIds.put(2131363182, 15);
    }

    public RecipePlaceholderDetailsCreditBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds));
    }

    private RecipePlaceholderDetailsCreditBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (TextView) bindings[1]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Cleared like the root because textView is the view executeBindings() writes.
        this.textView.setTag(null);
        view.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock and views are touched outside it, so a invalidateAll()
            // during the pass marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll() and the initial -1, so the fixed label is written on the first
        // pass and on each full rebind, not otherwise.
        if ((dirtyFlags & 1L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, "total del cr\u00e9dito ");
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
