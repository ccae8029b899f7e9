/*
 * Base binding for an FAQ layout that exposes an image and four constraint layouts and has no
 * variables or observable fields. The constructor takes the image, then the fourth, third, first
 * and second layouts, an order that differs from the field order, so arguments must follow it by
 * position.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFaqBinding extends ViewDataBinding {
  // views
  public final ConstraintLayout firstLayout;
  public final ConstraintLayout fourthLayout;
  public final ImageView imageView;
  public final ConstraintLayout secondLayout;
  public final ConstraintLayout thirdLayout;

  public FragmentFaqBinding(Object _bindingComponent, View _root
      , ImageView imageView
      , ConstraintLayout fourthLayout
      , ConstraintLayout thirdLayout
      , ConstraintLayout firstLayout
      , ConstraintLayout secondLayout
      ) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.fourthLayout = fourthLayout;
    this.thirdLayout = thirdLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }
}
