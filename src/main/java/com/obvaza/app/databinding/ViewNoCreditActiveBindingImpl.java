/*
 * Hosts the included credit status binding inside a no-credit layout and binds no variable of its
 * own. The constructor maps 14 slots with the include at slot 1, links the child with
 * setContainedBinding and invalidates both. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to viewCreditStatus, so a rebind of this parent re-runs the
 * child's bindings. Changes in the child reach onFieldChange as local field 0 and set dirty bit
 * 0x1.
 */
package com.obvaza.app.databinding;

import android.view.View;

public class ViewNoCreditActiveBindingImpl extends ViewNoCreditActiveBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 14 slots; setIncludes(0, ...) says the view at slot 0, the root, contains one include
        // named view_credit_status, stored at slot 1 and inflated from the given layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        String[] includeLayouts = new String[]{"view_credit_status"};
        int[] includeIds = new int[]{1};
        int[] layoutIds = new int[]{2131558695};
        sIncludes.setIncludes(0, includeLayouts, includeIds, layoutIds);
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids for the plain views in slots 2 to 13; slot 1 is filled by the include above, not by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362109, 2);
        sViewsWithIds.put(2131362701, 3);
        sViewsWithIds.put(2131362326, 4);
        sViewsWithIds.put(2131363185, 5);
        sViewsWithIds.put(2131362113, 6);
        sViewsWithIds.put(2131363041, 7);
        sViewsWithIds.put(2131362939, 8);
        sViewsWithIds.put(2131362294, 9);
        sViewsWithIds.put(2131362786, 10);
        sViewsWithIds.put(2131362566, 11);
        sViewsWithIds.put(2131362261, 12);
        sViewsWithIds.put(2131361955, 13);
    }

    public ViewNoCreditActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewNoCreditActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a ViewCreditStatusBinding rather than a View, because an included layout is
        // mapped to its own binding object.
        super(bindingComponent, root
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (ViewCreditStatusBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Only this view has its layout tag cleared here; the include's views belong to the child
        // binding.
        this.contentNoCredit.setTag(null);
        // Makes the included binding report to this one, so its rebind requests route through this
        // parent.
        setContainedBinding(this.viewCreditStatus);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set here; the child's own flags are reset by its
                // invalidateAll on the next line.
                mDirtyFlags = 0x2L;
        }
        viewCreditStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked too, so a pending setCredit on the included binding keeps this
        // parent pending even when its own flags are zero.
        if (viewCreditStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCreditStatus((ViewCreditStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCreditStatus(ViewCreditStatusBinding ViewCreditStatus, int fieldId) {
        // 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Dirties the parent so the next executeBindings runs the child again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because whatever bit is set, the only work
            // is to run the child's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewCreditStatus);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCreditStatus
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout shares this binding's lifecycle owner.
        viewCreditStatus.setLifecycleOwner(lifecycleOwner);
    }
}
