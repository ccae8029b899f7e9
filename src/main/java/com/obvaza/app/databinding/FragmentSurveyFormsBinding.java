/*
 * Abstract base for the survey form screen binding. It holds the continue button, an included
 * CreditStepsBinding, a container, an image, the question LinearLayout, the shimmer layout and a
 * title TextView, plus the Survey variable. Subclasses implement setSurvey to store the survey and
 * schedule a rebind, and getSurvey returns whatever was stored last.
 */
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

public abstract class FragmentSurveyFormsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnContinue;
    @NonNull
    public final CreditStepsBinding creditSteps;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout llSurveyFormQuestions;
    @NonNull
    public final ShimmerFrameLayout facebookShimmerLayout;
    @NonNull
    public final TextView textView;

    /**
     * Last value passed to setSurvey, null until one is set; executeBindings in the subclass reads
     * the survey title from it.
     */
    public Survey mSurvey;

    /**
     * The arguments are stored by name rather than by position, so a caller only has to match the
     * parameter order shown here.
     */
    public FragmentSurveyFormsBinding(Object _bindingComponent, View _root, Button btnContinue ,
             ShimmerFrameLayout facebookShimmerLayout ,
             ImageView imageView , LinearLayout llSurveyFormQuestions ,
             ConstraintLayout container ,
             CreditStepsBinding creditSteps ,
             TextView textView) {
        super(_bindingComponent, _root, 0);
        this.btnContinue = btnContinue;
        this.facebookShimmerLayout = facebookShimmerLayout;
        this.imageView = imageView;
        this.llSurveyFormQuestions = llSurveyFormQuestions;
        this.container = container;
        this.creditSteps = creditSteps;
        this.textView = textView;
    }
    /**
     * Implementations must store the value in mSurvey and mark it dirty so that the next binding
     * pass uses it.
     */
    public abstract void setSurvey(@Nullable Survey survey);

    /**
     * Returns null both before any setSurvey call and after setSurvey(null).
     */
    @Nullable
    public Survey getSurvey() {
        return mSurvey;
    }

}
