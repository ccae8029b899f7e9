package com.obvaza.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the root layout and its Lottie animation view. Both are set once and never change.
 */
public final class CustomSnackbarModelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public CustomSnackbarModelBinding(ConstraintLayout rootView,
      LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
