/*
 * Base binding for the credit status card. It holds the offer button, status icon and progress
 * bar, the status, amount, total and description texts, the review container and the credit card
 * view. It also holds the CreditResponse those views show. How a credit reaches the views is left
 * to the abstract setCredit().
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import obvaza.domain.api.response.CreditResponse;

public abstract class ViewCreditStatusBinding extends ViewDataBinding {
  public final Button btnViewOffer;

  public final ImageView ivStatus;

  /**
   * Unlike the views, this field is not final, so it can be replaced after construction.
   */
  public CreditResponse mCredit;

  public final ProgressBar progressStatus;

  public final TextView statusText;

  public final TextView amountText;

  public final TextView tvStatus;

  public final TextView totalText;

  public final TextView tvStatusDescription;

  public final LinearLayout viewReviewCredit;

  public final CardView viewCredit;

  public ViewCreditStatusBinding(Object component, View view, Button btnViewOffer, ImageView ivStatus,
      ProgressBar progressStatus, TextView statusText, TextView amountText, TextView tvStatus,
      TextView totalText, TextView tvStatusDescription, LinearLayout viewReviewCredit, CardView viewCredit) {
    super(component, view, 0);
    this.btnViewOffer = btnViewOffer;
    this.ivStatus = ivStatus;
    this.progressStatus = progressStatus;
    this.statusText = statusText;
    this.amountText = amountText;
    this.tvStatus = tvStatus;
    this.totalText = totalText;
    this.tvStatusDescription = tvStatusDescription;
    this.viewReviewCredit = viewReviewCredit;
    this.viewCredit = viewCredit;
  }

  /**
   * The concrete subclass decides what storing a credit does to the fields and the views.
   */
  public abstract void setCredit(CreditResponse credit);
}
