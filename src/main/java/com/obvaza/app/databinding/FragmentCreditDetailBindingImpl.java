/*
 * Binds the credit detail layout. That layout includes a placeholder layout with its own child
 * binding. mapBindings fills a 29-slot array using the include table and the id table. The private
 * constructor casts the slots in the order the base constructor expects, registers the child
 * binding and ends with invalidateAll. setCredit flags the credit as dirty. executeBindings then
 * turns the credit's total into the text of the total view and runs the child binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the child as well.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import obvaza.domain.api.response.Credit;

public class FragmentCreditDetailBindingImpl extends FragmentCreditDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Uses 29 slots. Slot 0 is the root scroll view, slot 1 the shimmer layout, slot 2 the
        // total text, slot 3 the included binding, and slots 4 to 28 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Places the named placeholder layout inside the view in slot 1 and stores its binding in
        // slot 3.
        sIncludes.setIncludes(1,
            new String[] {"recipe_placeholder_details_credit"},
            new int[] {3},
            new int[] {2131558682});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361952, 4);
        sViewsWithIds.put(2131363134, 5);
        sViewsWithIds.put(2131362006, 6);
        sViewsWithIds.put(2131362567, 7);
        sViewsWithIds.put(2131363041, 8);
        sViewsWithIds.put(2131362939, 9);
        sViewsWithIds.put(2131363004, 10);
        sViewsWithIds.put(2131363048, 11);
        sViewsWithIds.put(2131362957, 12);
        sViewsWithIds.put(2131363066, 13);
        sViewsWithIds.put(2131363008, 14);
        sViewsWithIds.put(2131362035, 15);
        sViewsWithIds.put(2131361967, 16);
        sViewsWithIds.put(2131363079, 17);
        sViewsWithIds.put(2131363080, 18);
        sViewsWithIds.put(2131363067, 19);
        sViewsWithIds.put(2131363182, 20);
        sViewsWithIds.put(2131363010, 21);
        sViewsWithIds.put(2131363011, 22);
        sViewsWithIds.put(2131363012, 23);
        sViewsWithIds.put(2131362777, 24);
        sViewsWithIds.put(2131363052, 25);
        sViewsWithIds.put(2131362627, 26);
        sViewsWithIds.put(2131362022, 27);
        sViewsWithIds.put(2131362351, 28);
    }
    /**
     * Bit 0x1 means mCredit changed and bit 0x2 means a full invalidation. executeBindings acts
     * when either bit is set.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included placeholder. It is invalidated, checked, given the lifecycle owner
     * and executed together with this binding.
     */
    public final RecipePlaceholderDetailsCreditBinding mboundView01;

    public FragmentCreditDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentCreditDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes total and slot 1 becomes shimmerLayout. Both reach the array by layout
        // tag rather than the id table, and their tags are cleared below.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (Button) bindings[16]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[15]
            , (ShimmerFrameLayout) bindings[1]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[25]
            );
        // Views without a field here are still checked for their type
        ImageView extraImage = (ImageView) bindings[28];
        TextView secondExtraText = (TextView) bindings[19];
        TextView thirdExtraText = (TextView) bindings[17];
        TextView fourthExtraText = (TextView) bindings[18];
        CardView card = (CardView) bindings[20];
        shimmerLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Registers the included binding as a child when present. invalidateAll and the other
        // overrides use it without a null check, so they need the include to exist in the layout.
        this.mboundView01 = (RecipePlaceholderDetailsCreditBinding) bindings[3];
        if (this.mboundView01 != null) {
            setContainedBinding(this.mboundView01);
        }
        total.setTag(null);
        // Marks the root view as owned by this binding
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is replaced. The 0x2 bit still passes
                // the 0x3 mask, so the total text is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so its views are rebound in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setCredit(Credit credit) {
        // Stores the credit before setting the flag, so the pass that the flag triggers reads the
        // new value.
        this.mCredit = credit;
        synchronized(this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the flags under the lock. A setCredit that arrives after
        // this point sets the flag again and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the credit once into a local, so the whole pass uses a single value.
        Credit credit = mCredit;
        String stringValueOfCreditTotal = null;
        String concatCreditTotal = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (credit != null) {
                    // read credit.total
                    stringValueOfCreditTotal = credit.getTotal();
                }
                // For example, if getTotal returns "1500" the text becomes "total del crédito
                // 1500". If the credit or its total is null, Java string concatenation yields
                // "total del crédito null".
                concatCreditTotal = "total del cr\u00e9dito " + stringValueOfCreditTotal;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.total, concatCreditTotal);
        }
        // Runs the included binding's pending work after this binding's own text has been set.
        executeBindingsOn(mboundView01);
    }
}
