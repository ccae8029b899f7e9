/*
 * Builds the survey screen binding from a four-slot array. Slot 1 becomes the shimmer layout, slot
 * 3 the pager, slot 0 is a ConstraintLayout and slot 2 is an optional placeholder view. With no
 * binding variables, executeBindings only clears the flag that invalidateAll set.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentSurveyBindingImpl extends FragmentSurveyBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the pager is found through the ID table; the other slots are filled by mapBindings
        // some other way.
        sViewsWithIds.put(2131362754, 3);
    }

    public FragmentSurveyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentSurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShimmerFrameLayout) bindings[1]
            , (ViewPager2) bindings[3]
            );
        // The shimmer layout and the slot 0 layout have their tags reset to null after mapping.
        this.facebookShimmerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 can be null. When it is present it is bound as a
        // RecipePlaceholderNotificationItemBinding, but that binding is not kept in any field.
        Object shimmerRecipe = bindings[2];
        if (shimmerRecipe != null) {
            RecipePlaceholderNotificationItemBinding.bind((View) shimmerRecipe);
        }
        // Stores this binding as a keyed tag on the root, then marks bit 0x1 dirty and requests a
        // rebind.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
}
