/*
 * Holds the four views of a credit-history row and the CreditHistory record shown in them, and
 * creates the binding by inflating R.layout.item_credit_history through the data binding library.
 * Callers inflate the layout and then hand a record to the abstract setCreditHistory.
 * getCreditHistory returns the stored mCreditHistory and reads no view.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import obvaza.domain.api.response.CreditHistory;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The Impl writes amountText and creditText from creditHistory. statusText and imgCreditCheck are only
 * held here.
 */
public abstract class ItemCreditHistoryBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  /**
   * Backing value of the `creditHistory` property.
   */
  public CreditHistory mCreditHistory;

  public final ImageView imgCreditCheck;

  public final TextView amountText;

  public final TextView creditText;

  public final TextView statusText;

  public ItemCreditHistoryBinding(Object bindingComponent, View root, ImageView imgCreditCheck,
      TextView amountText, TextView creditText, TextView statusText) {
    // defaultId is 0 and is passed as the observed-field count, so this binding does not watch
    // changes made inside a CreditHistory object.
    super(bindingComponent, root, defaultId);
    this.imgCreditCheck = imgCreditCheck;
    this.amountText = amountText;
    this.creditText = creditText;
    this.statusText = statusText;
  }

  /**
   * Sets the property `creditHistory`.
   */
  public abstract void setCreditHistory(CreditHistory creditHistory);

  public CreditHistory getCreditHistory() {
    return mCreditHistory;
  }

  /**
   * inflateInternal returns the binding made for the inflated layout, and attachToRoot decides
   * whether the row is added to root.
   */
  public static ItemCreditHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCreditHistoryBinding>inflateInternal(inflater, R.layout.item_credit_history, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
