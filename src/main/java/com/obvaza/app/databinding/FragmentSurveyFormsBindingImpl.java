/*
 * Binds the survey form screen and shows the survey title in textView. The constructor casts a
 * ten-slot array into the base fields and binds the included credit-step and placeholder layouts
 * when they exist. setSurvey stores the survey and sets bit 0x1, and invalidateAll sets bit 0x2.
 * Either bit makes the next executeBindings write the title, and a null survey clears the text.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;

import obvaza.domain.api.response.Survey;

public class FragmentSurveyFormsBindingImpl extends FragmentSurveyFormsBinding  {

    /**
     * Maps five view IDs to slots 4, 6, 7, 8 and 9; slots 0 to 3 and 5 are filled by mapBindings
     * without this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362581, 4);
        sViewsWithIds.put(2131361924, 6);
        sViewsWithIds.put(2131362374, 7);
        sViewsWithIds.put(2131362413, 8);
        sViewsWithIds.put(2131361960, 9);
    }

    public FragmentSurveyFormsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentSurveyFormsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is wrapped in a CreditStepsBinding only when that view exists; otherwise
        // creditSteps is set to null.
        super(bindingComponent, root
            , (Button) bindings[9]
            , (ShimmerFrameLayout) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , bindings[4] != null ? CreditStepsBinding.bind((View) bindings[4]) : null
            , (TextView) bindings[2]
            );
        // Views without a field of their own are still type-checked.
        ImageView headerImage = (ImageView) bindings[6];
        // The tags of the shimmer layout, the NestedScrollView, the container and textView are
        // reset to null after mapping.
        this.facebookShimmerLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // The optional placeholder in slot 5 is bound when present, but its binding is not kept.
        Object shimmerRecipe = bindings[5];
        if (shimmerRecipe != null) {
            RecipePlaceholderNotificationItemBinding.bind((View) shimmerRecipe);
        }
        this.container.setTag(null);
        this.textView.setTag(null);
        root.setTag(2131362117, this);
        invalidateAll();
    }

    @Override
    public final void setSurvey(@Nullable Survey survey) {
        this.mSurvey = survey;
        synchronized(this) {
            // Set under the lock that executeBindings also uses, so this change is not lost if a
            // pass is running at the same time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for property id 19, then schedules the rebind.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together, so a setter that runs during this pass is
            // picked up on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Survey survey = this.mSurvey;
        long surveyDirty = dirtyFlags & 0x3L;
        // Example: after setSurvey(null), surveyDirty is 0x1 and survey is null, so surveyTitle is
        // null and the text is cleared. When nothing is dirty, getTitle is never called.
        String surveyTitle = surveyDirty != 0L && survey != null ? survey.getTitle() : null;
        if (surveyDirty != 0L) {
            TextViewBindingAdapter.setText(this.textView, surveyTitle);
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
                // Bit 0x2 alone is enough for executeBindings to rewrite the title, because it
                // masks with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a change inside the Survey object does not cause a
     * rebind; only setSurvey does.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
}
