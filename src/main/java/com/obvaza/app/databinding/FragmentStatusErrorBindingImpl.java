/*
 * Binds the status-error layout and turns a nullable Boolean status into a title and a message
 * read from string resources. The constructor casts the slots returned by mapBindings into the
 * base class fields and then calls invalidateAll. setStatus stores the value and sets bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings then takes and clears the
 * flags under the lock, picks two strings by status and writes them to titleText and messageText.
 * A null status is shown the same way as false.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentStatusErrorBindingImpl extends FragmentStatusErrorBinding  {

    /**
     * Maps view IDs to slots 3, 4 and 5 of the six-slot array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362263, 3);
        sViewsWithIds.put(2131362311, 4);
        sViewsWithIds.put(2131361960, 5);
    }

    public FragmentStatusErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentStatusErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Views without a field of their own are still type-checked.
        Guideline guideline = (Guideline) bindings[3];
        ImageView imageView = (ImageView) bindings[4];
        // Only the views in slots 0 to 2 have their tags reset to null; the views found through
        // the ID table keep theirs.
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding as a keyed tag on the root view; invalidateAll then marks everything
        // dirty, so the first pass fills both texts.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void setStatus(@Nullable Boolean status) {
        this.mStatus = status;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // concurrent pass cannot lose this change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for property id 10 before scheduling the rebind.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed together, so a setter that runs during this pass
            // marks a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean status = this.mStatus;
        // Bit 0x1 (setStatus) and bit 0x2 (invalidateAll) both mean that the texts must be
        // recomputed.
        long statusDirty = dirtyFlags & 0x3L;
        boolean statusBooleanFalse = false;

        if (statusDirty != 0L) {
            if (status != null) {
                statusBooleanFalse = status;
            }
            if (statusDirty != 0L) {
                // For example, setStatus(true) leaves 0x1, and this branch adds 0x8 and 0x20;
                // false or null adds 0x4 and 0x10 instead.
                if (statusBooleanFalse) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
        }
        // A string is loaded only when its bit was added above, so the two strings for the other
        // status stay null.
        String messageIfTrue = (0x20L & dirtyFlags) != 0L ? getRoot().getContext().getString(2132018508) : null;
        String message = (0x10L & dirtyFlags) != 0L ? getRoot().getContext().getString(2132018509) : null;
        String titleIfFalse = (0x4L & dirtyFlags) != 0L ? getRoot().getContext().getString(2132018511) : null;
        String title = (0x8L & dirtyFlags) != 0L ? getRoot().getContext().getString(2132018510) : null;
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L) {
            // For false, the title becomes the 0x4 string and the message stays the 0x10 string;
            // for true, the message becomes the 0x20 string and the title stays the 0x8 string.
            if (!statusBooleanFalse) {
                title = titleIfFalse;
            }
            if (statusBooleanFalse) {
                message = messageIfTrue;
            }
        }
        else {
            message = null;
            title = null;
        }
        // When no bit is dirty, the views are left untouched.
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
            TextViewBindingAdapter.setText(this.titleText, title);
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
     * No observable fields are registered, so a field change never causes a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
}
