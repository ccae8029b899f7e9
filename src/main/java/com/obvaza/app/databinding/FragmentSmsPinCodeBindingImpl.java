/*
 * Connects the PIN code screen's views to an SmsPinCodeViewModel. It writes the prefixed phone
 * number into phoneText, forwards submit clicks to onAction, and toggles the submit button from a
 * Boolean variable. setViewModel sets flag 0x1 and invalidateAll sets flag 0x2, and both schedule
 * a rebind. executeBindings takes and clears the flags under a lock. The disable flag bypasses
 * this machinery and is applied to the button the moment it is set. A click posts a success result
 * to the view model's resend result, provided a view model is set.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvaza.app.generated.callback.OnClickListener;
import com.obvaza.app.state.ViewModelResult;
import com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeViewModel;
import com.obvaza.app.utils.OtpEditText;

import kotlin.Unit;

public class FragmentSmsPinCodeBindingImpl extends FragmentSmsPinCodeBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static  {
        // Each key is paired with its slot in the 16-entry bindings array. Slots 0 to 2 come from
        // the layout's own binding tags, and the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 3);
        sViewsWithIds.put(2131363136, 4);
        sViewsWithIds.put(2131363135, 5);
        sViewsWithIds.put(2131362214, 6);
        sViewsWithIds.put(2131362610, 7);
        sViewsWithIds.put(2131362379, 8);
        sViewsWithIds.put(2131363102, 9);
        sViewsWithIds.put(2131363101, 10);
        sViewsWithIds.put(2131362797, 11);
        sViewsWithIds.put(2131362425, 12);
        sViewsWithIds.put(2131363059, 13);
        sViewsWithIds.put(2131362967, 14);
        sViewsWithIds.put(2131361960, 15);
    }
    /**
     * A single listener instance serves every attachment, and each click calls onAction on this
     * binding.
     */
    public final OnClickListener mCallback1;

    public FragmentSmsPinCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentSmsPinCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[15]
            , (Button) bindings[2]
            , (OtpEditText) bindings[6]
            , (ImageView) bindings[8]
            , (LinearLayoutCompat) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            );
        // The binding tags that mapBindings used to locate these views are removed now that the
        // views are captured.
        this.submitButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.phoneText.setTag(null);
        // register this binding on its root view
        root.setTag(2131362117, this);
        // listeners
        mCallback1 = new OnClickListener(this);
        // Must follow the creation of mCallback1, because the first executeBindings() pass attaches it to
        // submitButton.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set, so the next executeBindings() attaches the click listener and refreshes
                // phoneText.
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
            return false;
        }
    }

    @Override
    public final void setViewModel(SmsPinCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2, so an invalidation and a model change are handled together
            // in one pass.
            mDirtyFlags |= 0x1L;
        }
        // notifies observers of the view model variable
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setDisableSubmit(Boolean DisableSubmit) {
        // The submit button is enabled only while submitting is not disabled.
        this.mDisableSubmit = DisableSubmit;
        // The button state is applied right away rather than through the dirty flags, so no rebind
        // pass is needed. For example, null gives !false, which is true, so the button stays
        // enabled.
        this.submitButton.setEnabled(!Boolean.TRUE.equals(DisableSubmit));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared inside the lock, so a flag set afterwards by another
            // thread triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCurrentPhoneNumber26 = null;
        SmsPinCodeViewModel viewModel = mViewModel;

        // Flag 0x2 after construction and flag 0x1 after setViewModel both pass the 0x3 mask, so
        // the text is rebuilt in either case.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentPhoneNumber
                    viewModelCurrentPhoneNumber26 = viewModel.getCurrentPhoneNumber();
                }

                // shown with the +52 country code
                viewModelCurrentPhoneNumber26 = "+52 " + viewModelCurrentPhoneNumber26;
        }
        // Only the 0x2 flag from invalidateAll() attaches the listener. A model change alone does not.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This uses the same 0x3 mask as the computation, so the text is written only when it
            // was just rebuilt.
            TextViewBindingAdapter.setText(this.phoneText, viewModelCurrentPhoneNumber26);
        }
    }

    @Override
    public final void onAction() {
        // localize variables for thread safety
        SmsPinCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model a click is ignored.
        if (viewModelJavaLangObjectNull) {
            // Hands a Success wrapping Unit to the view model's resend result through setValue.
            viewModel.getResendResult().setValue(new ViewModelResult.Success<Object>(Unit.INSTANCE));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
