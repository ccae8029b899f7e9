/*
 * Exposes an ImageView, a ShimmerFrameLayout and a RecyclerView as final fields, and declares an
 * abstract refresh method that every concrete subclass must implement. ViewDataBinding receives a
 * count of zero observable fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentPaymentTicketBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Declared without parameters, and nothing in this class calls it.
     */
    public abstract void refresh();

    /**
     * Parameters come in image, shimmer, list order, which differs from the field declaration
     * order above.
     */
    public FragmentPaymentTicketBinding(Object bindingComponent, View root, ImageView imageView, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
    }
}
