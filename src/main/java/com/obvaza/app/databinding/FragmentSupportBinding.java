/*
 * Abstract base for the support screen binding, which holds four ConstraintLayout sections in
 * final non-null fields and registers no observed local fields with ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSupportBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout fourthLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;

    /**
     * The fields are assigned by name, so a caller only has to pass the layouts in the order
     * first, second, third, fourth.
     */
    public FragmentSupportBinding(Object _bindingComponent, View _root, ConstraintLayout firstLayout,
              ConstraintLayout secondLayout,
              ConstraintLayout thirdLayout,
              ConstraintLayout fourthLayout) {
        super(_bindingComponent, _root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

}
