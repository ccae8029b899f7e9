/*
 * Binds the sign-in screen's views together with one included phone layout, which holds no
 * variables of its own here. The constructor fills a 10-slot bindings array, passes the include to
 * the base class and then calls invalidateAll. invalidateAll marks this binding dirty and cascades
 * to the include before it schedules a rebind. Pending-state checks, the lifecycle owner and
 * binding execution are all forwarded to phoneLayout, so each pass of this binding also refreshes
 * the include.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static  {
        // The size 10 matches the bindings array length given to mapBindings. Slot 1 contains the
        // include named layout_phone, and mapBindings stores that include's binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_phone"}, new int[]{2}, new int[]{2131558544});
        // Each key is paired with the slot in the bindings array where mapBindings stores the
        // matching view, which fills slots 3 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362376, 3);
        sViewsWithIds.put(2131362372, 4);
        sViewsWithIds.put(2131363124, 5);
        sViewsWithIds.put(2131363129, 6);
        sViewsWithIds.put(2131363137, 7);
        sViewsWithIds.put(2131363131, 8);
        sViewsWithIds.put(2131361960, 9);
    }

    public FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[9]
            , (LayoutPhoneBinding) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            );
        // link the included layout back to this binding
        if (this.phoneLayout != null) {
            // Registering the include as a contained binding lets its own changes reach this
            // binding through onFieldChange with local field id 0.
            setContainedBinding(this.phoneLayout);
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // register this binding on its root view
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones starting value and leaves only
                // flag 0x2 set. executeBindings never inspects which bits are set.
                mDirtyFlags = 0x2L;
        }
        phoneLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked only after this binding's own flags are found clear. Pending work
        // in either one gives true.
        if (phoneLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on makes the included layout observe the same lifecycle as the outer
        // screen.
        phoneLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneLayout((LayoutPhoneBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 reported by the include sets flag 0x1 and counts as handled. Any other id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangePhoneLayout(LayoutPhoneBinding PhoneLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being read because no view here depends on them. The
        // include is then bound through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The include's pending bindings run after this binding has cleared its own flags, so the
        // include is refreshed on every pass.
        executeBindingsOn(phoneLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
