/*
 * Binds the home screen: the view model's firstName fills the greeting, and the visible flag shows
 * or hides the identity-configuration include. Three included child bindings are invalidated,
 * checked for pending work, given the lifecycle owner and executed along with this one. A separate
 * plain include at slot 4 is checked in the constructor for two required card views. Dirty bits
 * are set by the setters and by child change callbacks and are used up in executeBindings, which
 * then runs each child's bindings.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvaza.app.ui.home.HomeViewModel;

import obvaza.domain.api.response.CreditResponse;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; the three includes sit inside slot 1, the root constraint layout, at slots
        // 5, 6 and 7, each paired with a layout name and a layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"view_no_credit_active", "view_credit_active", "layout_identity_configuration_waiting"}
            , new int[] {5, 6, 7}
            , new int[] {2131558696, 2131558694, 2131558543});
        // Slots 8, 9 and 10 are found by view id; slot 10 becomes the floating button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361916, 8);
        sViewsWithIds.put(2131362309, 9);
        sViewsWithIds.put(2131362073, 10);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[10]
            , (ShimmerFrameLayout) bindings[3]
            , (TextView) bindings[2]
            , (ViewCreditActiveBinding) bindings[6]
            , (ViewNoCreditActiveBinding) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (LayoutIdentityConfigurationWaitingBinding) bindings[7]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.shimmerLayout.setTag(null);
        // bindings[4] is a plain included layout; both of its card views must be present
        Object placeholder = bindings[4];
        // A null slot skips the check completely.
        if (placeholder != null) {
            View placeholderView = (View) placeholder;
            // missingId tracks which card to report: it starts at the first card and moves to the
            // second once the first is found, so the error names the first card that is absent.
            int missingId = 2131362808;
            boolean complete = false;
            if ((CardView) ViewBindings.findChildViewById(placeholderView, 2131362808) != null) {
                missingId = 2131362809;
                if ((CardView) ViewBindings.findChildViewById(placeholderView, 2131362809) != null) {
                    complete = true;
                }
            }
            if (!complete) {
                // The message carries the resource name of the missing id rather than the raw
                // number.
                String resourceName = placeholderView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.textGreeting.setTag(null);
        // Each include that is present is registered as a contained binding of this one.
        if (this.viewCreditActive != null) {
            setContainedBinding(this.viewCreditActive);
        }
        if (this.viewNoCreditActive != null) {
            setContainedBinding(this.viewNoCreditActive);
        }
        this.viewRootLayout.setTag(null);
        if (this.viewWaitingIdentityConfiguration != null) {
            setContainedBinding(this.viewWaitingIdentityConfiguration);
        }
        root.setTag(2131362117, this);
        invalidateAll();
    }

    /**
     * Resets this binding's flags to the invalidate-all bit and invalidates every child, so all
     * three includes rebind fully on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        viewNoCreditActive.invalidateAll();
        viewCreditActive.invalidateAll();
        viewWaitingIdentityConfiguration.invalidateAll();
        requestRebind();
    }

    /**
     * There is pending work if this binding or any of the three children has dirty flags; the
     * checks stop at the first match, in include order.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewNoCreditActive.hasPendingBindings()) {
            return true;
        }
        if (viewCreditActive.hasPendingBindings()) {
            return true;
        }
        if (viewWaitingIdentityConfiguration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Child bindings report changes here under local ids 0, 1 and 2, which set bits 0x1, 0x2 and
     * 0x4; only fieldId 0 marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // viewCreditActive
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewWaitingIdentityConfiguration(fieldId);
            case 2 :
                return onChangeViewNoCreditActive(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewNoCreditActive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewWaitingIdentityConfiguration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to every include, so LiveData observers inside them follow the same
     * lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewNoCreditActive.setLifecycleOwner(lifecycleOwner);
        viewCreditActive.setLifecycleOwner(lifecycleOwner);
        viewWaitingIdentityConfiguration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setCreditResponse(CreditResponse creditResponse) {
        // nothing in this layout is bound to the credit response
    }

    /**
     * Sets 0x20, part of the mask 0xa0 that controls the visibility of the waiting include.
     */
    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Sets 0x40, part of the greeting mask 0xc0. firstName is a plain field read during the next
     * pass, so later changes to it appear only after another setViewModel or invalidateAll.
     */
    @Override
    public final void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; changes made during this pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isVisible = mVisible;
        HomeViewModel viewModel = mViewModel;
        String viewModelFirstName = null;
        int viewWaitingIdentityConfigurationVisibility = 0;
        boolean isVisibleBoolean = false;
        String javaLangStringCombineHolaViewModelFirstName = null;

        // 0xa0 is the isVisible bit plus invalidate-all. For example, setVisible(true) makes the
        // include VISIBLE, while false or null makes it GONE, which also removes its space from
        // the layout.
        if ((dirtyFlags & 0xa0L) != 0) {


                // read isVisible, null counts as false
                isVisibleBoolean = isVisible != null && isVisible;
            if((dirtyFlags & 0xa0L) != 0) {
                if(isVisibleBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (isVisible) ? View.VISIBLE : View.GONE
                viewWaitingIdentityConfigurationVisibility = ((isVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc0 is the viewModel bit plus invalidate-all. For example, firstName "Ana" gives
        // "¡Hola, Ana!", and a null model or name puts the letters null into the greeting.
        if ((dirtyFlags & 0xc0L) != 0) {


                // read viewModel != null ? viewModel.firstName : null
                viewModelFirstName = ((viewModel != null) ? (viewModel.firstName) : (null));


                javaLangStringCombineHolaViewModelFirstName = "¡Hola, " + viewModelFirstName + "!";
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.textGreeting, javaLangStringCombineHolaViewModelFirstName);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.viewWaitingIdentityConfiguration.getRoot().setVisibility(viewWaitingIdentityConfigurationVisibility);
        }
        // The children run after this binding's own writes, so each include applies its own
        // pending changes in the same pass.
        executeBindingsOn(viewNoCreditActive);
        executeBindingsOn(viewCreditActive);
        executeBindingsOn(viewWaitingIdentityConfiguration);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCreditActive
        flag 1 (0x2L): viewWaitingIdentityConfiguration
        flag 2 (0x4L): viewNoCreditActive
        flag 5 (0x20L): isVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): isVisible is false or null
        flag 9 (0x200L): isVisible is true
    flag mapping end*/
}
