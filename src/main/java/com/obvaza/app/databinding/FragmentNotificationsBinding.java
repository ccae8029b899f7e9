/*
 * Exposes a ShimmerFrameLayout, a placeholder ConstraintLayout and a RecyclerView as final fields
 * for the generated subclass. ViewDataBinding receives a count of zero observable fields.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
    public final ConstraintLayout placeHolder;
    public final RecyclerView rcMessage;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Parameters come in shimmer, placeholder, list order, which differs from the field
     * declaration order above.
     */
    public FragmentNotificationsBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout, ConstraintLayout placeHolder, RecyclerView rcMessage) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = shimmerLayout;
        this.placeHolder = placeHolder;
        this.rcMessage = rcMessage;
    }
}
