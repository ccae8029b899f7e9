/*
 * Abstract base for the survey screen binding: it keeps a ShimmerFrameLayout and a ViewPager2 in
 * final non-null fields and passes zero observed local fields to ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentSurveyBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout facebookShimmerLayout;
    @NonNull
    public final ViewPager2 surveyPager;

    public FragmentSurveyBinding(Object _bindingComponent, View _root, ShimmerFrameLayout facebookShimmerLayout ,
             ViewPager2 surveyPager) {
        super(_bindingComponent, _root, 0);
        this.facebookShimmerLayout = facebookShimmerLayout;
        this.surveyPager = surveyPager;
    }

}
