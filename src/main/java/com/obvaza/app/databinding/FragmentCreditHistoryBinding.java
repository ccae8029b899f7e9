/*
 * Abstract binding for a credit history layout. It exposes an image, a shimmer loading layout, a
 * placeholder container and the history list, all supplied by a concrete subclass.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentCreditHistoryBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final ShimmerFrameLayout shimmerLayout;

  public final ConstraintLayout placeHolder;

  public final RecyclerView rvCreditHistory;

  public FragmentCreditHistoryBinding(Object _bindingComponent, View _root, ImageView imageView,
      ShimmerFrameLayout shimmerLayout, ConstraintLayout placeHolder, RecyclerView rvCreditHistory) {
    // Passes zero observable-field slots because the layout has no data variables to observe.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
    this.placeHolder = placeHolder;
    this.rvCreditHistory = rvCreditHistory;
  }
}
