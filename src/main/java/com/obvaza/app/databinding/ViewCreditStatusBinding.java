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

/**
 * Holds the status card's views and the current credit; the view references are fixed at
 * construction.
 */
public abstract class ViewCreditStatusBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView imageView;

  /**
   * The only non-final field; every view reference is set once in the constructor.
   */
  public CreditResponse mCredit;

  public final ProgressBar progressBar;

  public final TextView statusText;

  public final TextView amountText;

  public final TextView dueDateText;

  public final TextView totalText;

  public final TextView descriptionText;

  public final LinearLayout detailsLayout;

  public final CardView cardView;

  public ViewCreditStatusBinding(Object component, View view, Button button, ImageView imageView,
      ProgressBar progressBar, TextView statusText, TextView amountText, TextView dueDateText,
      TextView totalText, TextView descriptionText, LinearLayout detailsLayout, CardView cardView) {
    super(component, view, 0);
    this.button = button;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.amountText = amountText;
    this.dueDateText = dueDateText;
    this.totalText = totalText;
    this.descriptionText = descriptionText;
    this.detailsLayout = detailsLayout;
    this.cardView = cardView;
  }

  /**
   * Declared here so callers can set the credit without knowing the implementation class.
   */
  public abstract void setCredit(CreditResponse credit);
}
