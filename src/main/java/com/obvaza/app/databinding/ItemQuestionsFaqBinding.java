package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the FAQ row's root, a content layout and its title text, with no bound variables.
 */
public final class ItemQuestionsFaqBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public ItemQuestionsFaqBinding(ConstraintLayout root,
      ConstraintLayout contentLayout, TextView titleText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
