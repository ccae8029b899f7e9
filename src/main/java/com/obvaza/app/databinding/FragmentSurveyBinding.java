package com.obvaza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Exposes the shimmer placeholder and the pager. No variables are declared, so binding needs no
 * setter call.
 */
public abstract class FragmentSurveyBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ViewPager2 pager;

    public FragmentSurveyBinding(Object _bindingComponent, View _root, ShimmerFrameLayout shimmerLayout ,
             ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.shimmerLayout = shimmerLayout;
        this.pager = pager;
    }

}
