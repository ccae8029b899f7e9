/*
 * Base binding for a legal screen that exposes an image and three buttons with no variables; the
 * zero field count means nothing is observed, and the constructor takes the image first, then
 * buttons one to three.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLegalBinding extends ViewDataBinding {
  // views
  public final Button firstButton;
  public final ImageView imageView;
  public final Button secondButton;
  public final Button thirdButton;

  public FragmentLegalBinding(Object _bindingComponent, View _root
      , ImageView imageView
      , Button firstButton
      , Button secondButton
      , Button thirdButton
      ) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
