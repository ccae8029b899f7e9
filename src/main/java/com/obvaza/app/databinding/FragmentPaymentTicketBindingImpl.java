/*
 * Connects an inflated fragment layout to its binding. The public constructor asks mapBindings to
 * collect the layout's views into an array of six slots. The private constructor passes the image,
 * shimmer and list views to the parent and binds the nested placeholder item when it is present.
 * The layout binds no variables, so executeBindings only clears the dirty flag and onFieldChange
 * never reacts. invalidateAll sets a nonzero flag and schedules a rebind, and hasPendingBindings
 * reports true until that pass runs.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentPaymentTicketBindingImpl extends FragmentPaymentTicketBinding {

    /**
     * Keys are view ids and values are indices into the array that mapBindings returns; the
     * constructor casts index 3 to an ImageView, 4 to a TextView and 5 to a RecyclerView.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(2131361952, 3);
        idToIndex.put(2131363134, 4);
        idToIndex.put(2131362599, 5);
    }
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 2;
     * any nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;

    public FragmentPaymentTicketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers indices 0 to 5, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idToIndex));
    }

    private FragmentPaymentTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ShimmerFrameLayout) bindings[1],
                (RecyclerView) bindings[5]);
        // Only type-checked; this view has no field.
        TextView textView = (TextView) bindings[4];
        textView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        Object placeholderItem = bindings[2];
        // Slot 2 can be null; when it is, no placeholder item binding is created.
        if (placeholderItem != null) {
            RecipePlaceholderNotificationItemBinding.bind((View) placeholderItem);
        }
        // Tags the root view with this binding.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
