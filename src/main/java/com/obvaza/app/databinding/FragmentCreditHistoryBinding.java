package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Exposes four views; the constructor's argument order must match the slot casts in the
 * implementation.
 */
public abstract class FragmentCreditHistoryBinding extends ViewDataBinding {

  public final ImageView textView2;

  public final ShimmerFrameLayout shimmerLayout;

  public final ConstraintLayout layout;

  public final RecyclerView recyclerView;

  public FragmentCreditHistoryBinding(Object _bindingComponent, View _root, ImageView textView2,
      ShimmerFrameLayout shimmerLayout, ConstraintLayout layout, RecyclerView recyclerView) {
    // The 0 means this layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.textView2 = textView2;
    this.shimmerLayout = shimmerLayout;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }
}
