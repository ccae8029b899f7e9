/*
 * Binds a credit-request screen to a CreditRequestViewModel: five LiveData fields of the view
 * model drive a slider's range and starting value and four text views. Observers registered in
 * executeBindings call onFieldChange, which sets one dirty bit per field, while setViewModel and
 * invalidateAll set wider bits. executeBindings then takes a snapshot of the bits, clears them,
 * and recomputes only the values whose mask overlaps the snapshot. Every flag access happens under
 * the instance lock, so a change that arrives during a pass sets bits for the next pass instead of
 * being lost.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvaza.app.ui.creditrequest.CreditRequestViewModel;

public class FragmentCreditRequestBindingImpl extends FragmentCreditRequestBinding {

    /**
     * Maps view ids that carry no binding expression to their slot in the array that mapBindings
     * fills; slots 1 to 5 are absent here because mapBindings finds those bound views by their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362394, 6);
        sViewsWithIds.put(2131362373, 7);
        sViewsWithIds.put(2131362372, 8);
        sViewsWithIds.put(2131363134, 9);
        sViewsWithIds.put(2131363085, 10);
        sViewsWithIds.put(2131363071, 11);
        sViewsWithIds.put(2131363070, 12);
        sViewsWithIds.put(2131363086, 13);
        sViewsWithIds.put(2131362817, 14);
        sViewsWithIds.put(2131362203, 15);
        sViewsWithIds.put(2131363020, 16);
        sViewsWithIds.put(2131361963, 17);
    }

    public FragmentCreditRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an 18-element array with the root layout at index
        // 0, which the private constructor casts into the typed fields of the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentCreditRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the layout putting that view type at that slot; a layout that puts
        // another view type there fails here with ClassCastException.
        super(bindingComponent, root
            , (Button) bindings[17]
            , (TextInputEditText) bindings[15]
            , (ImageView) bindings[7]
            , (Slider) bindings[3]
            , (TextInputLayout) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags of bound views removes the binding markers mapBindings used to find
        // them.
        this.slider.setTag(null);
        this.sixthText.setTag(null);
        this.thirdText.setTag(null);
        this.upLabel.setTag(null);
        this.zValue.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so the binding can be
        // reached from the view.
        root.setTag(2131362117, this);
        // Sets only the invalidate-all bit, which every mask in executeBindings includes, so the
        // first pass computes every value, including the one-time slider step size.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 rather than OR-ing it in; since every mask below contains that
     * bit, the next pass recomputes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; the read is locked like every write to the
     * flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the LiveData observers registered in executeBindings, with the local id given to
     * updateLiveDataRegistration: id 0 sets the amountText bit 0x1 inline, and ids 1 to 4 go to
     * helpers for bits 0x2, 0x10's neighbours 0x4 and 0x8, and 0x10. Only fieldId 0 marks the
     * binding dirty; returning true makes the library schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // viewModel.amountText
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelMaxAmountText(fieldId);
            case 2 :
                return onChangeViewModelMinLimit(fieldId);
            case 3 :
                return onChangeViewModelAmountInput(fieldId);
            case 4 :
                return onChangeViewModelMaxLimit(fieldId);
        }
        return false;
    }
    /**
     * Marks minLimit dirty (0x4), which drives both the slider's value and its lower bound.
     */
    public final boolean onChangeViewModelMinLimit(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks maxAmountText dirty (0x2); that one bit updates two text views, upLabel and zValue.
     */
    public final boolean onChangeViewModelMaxAmountText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks amountInput dirty (0x8), which feeds only thirdText.
     */
    public final boolean onChangeViewModelAmountInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks maxLimit dirty (0x10), which feeds only the slider's upper bound.
     */
    public final boolean onChangeViewModelMaxLimit(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is in every field mask, so the next pass re-reads all five LiveData from the new
     * model and moves the observers onto them. With a null model each LiveData is null, the
     * observers are removed, and the widgets get their fallback values.
     */
    @Override
    public final void setViewModel(CreditRequestViewModel ViewModel) {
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
        // Copy and clear under the lock; a change that sets bits after this point is kept for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Float> viewModelMinLimit = null;
        LiveData<String> viewModelAmountText = null;
        String viewModelAmountTextGetValue = null;
        LiveData<String> viewModelMaxAmountText = null;
        String viewModelMaxAmountTextGetValue = null;
        String javaLangStringViewModelMaxAmountText = null;
        LiveData<String> viewModelAmountInput = null;
        String viewModelAmountInputGetValue = null;
        String javaLangStringViewModelAmountInput = null;
        LiveData<Float> viewModelMaxLimit = null;
        Float viewModelMinLimitGetValue = null;
        float viewModelMinLimitValue = 0.0F;
        String javaLangStringCombineDesdeSViewModelAmountTextViewModelAmountTextMXN = null;
        Float viewModelMaxLimitGetValue = null;
        float viewModelMaxLimitValue = 0.0F;
        CreditRequestViewModel viewModel = mViewModel;
        String javaLangStringCombineDesIndxViewModelMaxAmountTextMXN = null;

        // 0xdf covers every bit the setters use: 0x1 to 0x10, 0x40 and 0x80.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is the amountText bit plus the viewModel and invalidate-all bits. For example,
            // an amountText update sets only 0x1, so this block runs while the blocks for 0xc2,
            // 0xc4, 0xc8 and 0xd0 are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountText
                        viewModelAmountText = viewModel.getAmountText();
                    }
                    // Registering under local id 0 makes later changes to this LiveData arrive as
                    // case 0 of onFieldChange; passing null removes any earlier observer for that
                    // id.
                    updateLiveDataRegistration(0, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        // read viewModel.amountText.getValue()
                        viewModelAmountTextGetValue = viewModelAmountText.getValue();
                    }


                    // For example, the value "5,000" gives "Desde:\n$5,000 MXN"; a null value is
                    // joined in as the letters null.
                    javaLangStringCombineDesdeSViewModelAmountTextViewModelAmountTextMXN = "Desde:\n$" + viewModelAmountTextGetValue + " MXN";
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxAmountText
                        viewModelMaxAmountText = viewModel.getMaxAmountText();
                    }
                    updateLiveDataRegistration(1, viewModelMaxAmountText);


                    if (viewModelMaxAmountText != null) {
                        // read viewModel.maxAmountText.getValue()
                        viewModelMaxAmountTextGetValue = viewModelMaxAmountText.getValue();
                    }


                    // Formats a string resource, read through upLabel's Resources, with the raw
                    // max amount text; the result is used only for upLabel.
                    javaLangStringCombineDesIndxViewModelMaxAmountTextMXN = String.format(this.upLabel.getResources().getString(2132017408), viewModelMaxAmountTextGetValue);
                    // Builds zValue's text apart from upLabel's: the value "20,000" gives
                    // "Hasta:\n$20,000MXN", with no space before MXN.
                    javaLangStringViewModelMaxAmountText = "Hasta:\n$" + viewModelMaxAmountTextGetValue;
                    javaLangStringViewModelMaxAmountText = javaLangStringViewModelMaxAmountText + "MXN";
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minLimit
                        viewModelMinLimit = viewModel.getMinLimit();
                    }
                    updateLiveDataRegistration(2, viewModelMinLimit);


                    if (viewModelMinLimit != null) {
                        // read viewModel.minLimit.getValue()
                        viewModelMinLimitGetValue = viewModelMinLimit.getValue();
                    }
                    // Falls back to 0.0F when the model, the LiveData or its value is null.
                    viewModelMinLimitValue = viewModelMinLimitGetValue != null ? viewModelMinLimitGetValue : 0.0F;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountInput
                        viewModelAmountInput = viewModel.getAmountInput();
                    }
                    updateLiveDataRegistration(3, viewModelAmountInput);


                    if (viewModelAmountInput != null) {
                        // read viewModel.amountInput.getValue()
                        viewModelAmountInputGetValue = viewModelAmountInput.getValue();
                    }


                    // For example, amountInput "1500" gives "$1500".
                    javaLangStringViewModelAmountInput = "$" + viewModelAmountInputGetValue;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxLimit
                        viewModelMaxLimit = viewModel.getMaxLimit();
                    }
                    updateLiveDataRegistration(4, viewModelMaxLimit);


                    if (viewModelMaxLimit != null) {
                        // read viewModel.maxLimit.getValue()
                        viewModelMaxLimitGetValue = viewModelMaxLimit.getValue();
                    }
                    // Same 0.0F fallback as minLimit when anything in the chain is null.
                    viewModelMaxLimitValue = viewModelMaxLimitGetValue != null ? viewModelMaxLimitGetValue : 0.0F;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The step size is a constant 100 and is set only on a full invalidation, not when the
            // view model changes.
            this.slider.setStepSize(100.0f);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The value is set to the new minimum along with the lower bound, so each minLimit
            // change moves the thumb back to the minimum and drops any position the user chose.
            this.slider.setValue(viewModelMinLimitValue);
            this.slider.setValueFrom(viewModelMinLimitValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The upper bound depends only on maxLimit, so the minimum and maximum can change in
            // separate passes.
            this.slider.setValueTo(viewModelMaxLimitValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.sixthText, javaLangStringCombineDesdeSViewModelAmountTextViewModelAmountTextMXN);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, javaLangStringViewModelAmountInput);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both labels use the same maxAmountText snapshot, so they always update together.
            TextViewBindingAdapter.setText(this.upLabel, javaLangStringCombineDesIndxViewModelMaxAmountTextMXN);
            TextViewBindingAdapter.setText(this.zValue, javaLangStringViewModelMaxAmountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.amountText
        flag 1 (0x2L): viewModel.maxAmountText
        flag 2 (0x4L): viewModel.minLimit
        flag 3 (0x8L): viewModel.amountInput
        flag 4 (0x10L): viewModel.maxLimit
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
