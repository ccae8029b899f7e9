package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import obvaza.domain.api.response.Survey;

/**
 * Screen views plus creditSteps, a nested binding for an included layout. Only textView receives
 * data, from survey.
 */
public abstract class FragmentSurveyFormsBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final CreditStepsBinding creditSteps;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView textView;

    /**
     * Last value given to setSurvey. executeBindings reads it to set textView to the survey title.
     */
    public Survey survey;

    public FragmentSurveyFormsBinding(Object _bindingComponent, View _root, Button button ,
             ShimmerFrameLayout shimmerLayout ,
             ImageView imageView , LinearLayout linearLayout ,
             ConstraintLayout container ,
             CreditStepsBinding creditSteps ,
             TextView textView) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.shimmerLayout = shimmerLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.container = container;
        this.creditSteps = creditSteps;
        this.textView = textView;
    }
    /**
     * Implementations store the survey and schedule a rebind of the title.
     */
    public abstract void setSurvey(@Nullable Survey survey);

}
