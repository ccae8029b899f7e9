/*
 * Base binding for the active-credit view. It keeps the pay button, the payment progress bar, the
 * pager with its tab indicator, and the texts for amount to pay, due date, payment count and
 * total. It also keeps the CreditResponse those texts are drawn from. The views are fixed at
 * construction, while the credit can change through setCredit().
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import obvaza.domain.api.response.CreditResponse;

public abstract class ViewCreditActiveBinding extends ViewDataBinding {
  public final Button button;

  public final ConstraintLayout contentCreditActive;

  /**
   * This field is not final: setCredit() replaces it and the next pass reads it. In the concrete
   * binding, assigning it directly skips both the dirty flag and the rebind request.
   */
  public CreditResponse mCredit;

  public final TabLayout indicator;

  public final ProgressBar progressPayments;

  public final ViewPager viewPager;

  public final TextView amountPayText;

  public final TextView dueDateText;

  public final TextView tvPayments;

  public final TextView totalLabel;

  public ViewCreditActiveBinding(Object component, View view, Button button, ConstraintLayout contentCreditActive,
      TabLayout indicator, ProgressBar progressPayments, ViewPager viewPager, TextView amountPayText,
      TextView dueDateText, TextView tvPayments, TextView totalLabel) {
    super(component, view, 0);
    this.button = button;
    this.contentCreditActive = contentCreditActive;
    this.indicator = indicator;
    this.progressPayments = progressPayments;
    this.viewPager = viewPager;
    this.amountPayText = amountPayText;
    this.dueDateText = dueDateText;
    this.tvPayments = tvPayments;
    this.totalLabel = totalLabel;
  }

  /**
   * Stores the credit and marks it dirty; the views are written by the next executeBindings() pass, not during
   * this call.
   */
  public abstract void setCredit(CreditResponse credit);
}
