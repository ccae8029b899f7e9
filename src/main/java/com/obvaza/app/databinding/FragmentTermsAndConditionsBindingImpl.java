/*
 * Binds the terms and conditions screen and switches textView between two string resources
 * according to accepted. setAccepted stores the value and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags, adds bit 0x8 for true or 0x4 otherwise, loads
 * only that one string and writes it. A null value shows the same text as false.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentTermsAndConditionsBindingImpl extends FragmentTermsAndConditionsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps three view IDs to slots 2, 3 and 4; slot 0's layout and slot 1's textView are
        // filled without the table, and their tags are reset below.
        sViewsWithIds.put(2131361952, 2);
        sViewsWithIds.put(2131362582, 3);
        sViewsWithIds.put(2131363210, 4);
    }

    public FragmentTermsAndConditionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[1]
            , (WebView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        // Stores this binding as a keyed tag on the root; invalidateAll then forces the first text
        // to be written.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void setAccepted(@Nullable Boolean accepted) {
        this.accepted = accepted;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for property id 12 before scheduling the rebind.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed in one step, so a setAccepted call made during this
            // pass still triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean accepted = this.accepted;
        long acceptedDirty = dirtyFlags & 0x3L;
        boolean acceptedBooleanFalse = false;

        // Example: setAccepted(true) leaves 0x1, so the branch below adds 0x8; setAccepted(false)
        // or setAccepted(null) adds 0x4 instead. invalidateAll's 0x2 follows the same path.
        if (acceptedDirty != 0L) {
            if (accepted != null) {
                acceptedBooleanFalse = accepted;
            }
            if (acceptedDirty != 0L) {
                if (acceptedBooleanFalse) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        String textViewAndroidStringTermsAccepted = null;
        // Each string is loaded from resources only when its bit was added, so just one lookup
        // happens per pass.
        String acceptedText = (0x8L & dirtyFlags) != 0L ? getRoot().getContext().getString(2132018456) : null;
        String notAcceptedText = (0x4L & dirtyFlags) != 0L ? getRoot().getContext().getString(2132018354) : null;
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L) {
            // Picks the 0x8 string when the value is true and the 0x4 string otherwise, which
            // matches the string that was loaded.
            textViewAndroidStringTermsAccepted = acceptedBooleanFalse ? acceptedText : notAcceptedText;
        }
        // The text is written only when the value or a full invalidation is pending.
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.textView, textViewAndroidStringTermsAccepted);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so this never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
}
