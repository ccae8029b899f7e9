/*
 * Builds the phone update screen binding from a sixteen-slot array. mapBindings fills slots 1 to
 * 15 through the ID table, and slot 0 is a NestedScrollView. The constructor casts eleven of those
 * slots into the base fields and calls invalidateAll. With no binding variables, executeBindings
 * only clears the bit that invalidateAll set.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.obvaza.app.utils.OtpEditText;

public class FragmentUpdatePhoneBindingImpl extends FragmentUpdatePhoneBinding  {

    /**
     * Maps fifteen view IDs to slots 1 to 15, one ID per slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131363136, 2);
        sViewsWithIds.put(2131363135, 3);
        sViewsWithIds.put(2131363121, 4);
        sViewsWithIds.put(2131362214, 5);
        sViewsWithIds.put(2131362610, 6);
        sViewsWithIds.put(2131361970, 7);
        sViewsWithIds.put(2131362379, 8);
        sViewsWithIds.put(2131363102, 9);
        sViewsWithIds.put(2131363101, 10);
        sViewsWithIds.put(2131362797, 11);
        sViewsWithIds.put(2131362425, 12);
        sViewsWithIds.put(2131363059, 13);
        sViewsWithIds.put(2131362967, 14);
        sViewsWithIds.put(2131361960, 15);
    }

    public FragmentUpdatePhoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: confirmButton 15, resendButton 7, etOtp 5, imageView 8, container 12,
        // textFive 11, textFour 14, textOne 13, textSix 9, textThree 4, textTwo 3. These must stay
        // in step with the ID table above.
        super(bindingComponent, root
            , (Button) bindings[15]
            , (Button) bindings[7]
            , (OtpEditText) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayoutCompat) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Views without a field of their own are still type-checked.
        ImageView backImage = (ImageView) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        TextView tenthText = (TextView) bindings[10];
        TextView secondText = (TextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding as a keyed tag on the root, then requests the first rebind.
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here, so clearing the flags is the whole pass.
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
                // Bit 0x1 is the only flag; hasPendingBindings is true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
}
