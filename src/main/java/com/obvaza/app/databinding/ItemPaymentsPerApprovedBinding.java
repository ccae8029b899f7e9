package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with no data variables. It only holds the root and two text views.
 */
public final class ItemPaymentsPerApprovedBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView firstText;

  public final TextView secondText;

  public ItemPaymentsPerApprovedBinding(ConstraintLayout root,
      TextView firstText, TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
