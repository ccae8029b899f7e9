/*
 * Abstract data-binding base for the pre-approved loan bottom sheet. It holds six views and the
 * current Credit. setCredit is left to a subclass that turns the Credit into view text. inflate
 * has the library build the concrete binding for this layout.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import obvaza.domain.api.response.Credit;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BottomSheetPreApprovedLoanBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final Button actionButton;

  public final ImageView iconView;

  public final TextView commissionText;

  public final TextView amountText;

  public final TextView termText;

  public final TextView totalText;

  /**
   * Holds whatever setCredit last stored. getCredit returns it, and it is null before the first
   * call.
   */
  public Credit mCredit;

  public BottomSheetPreApprovedLoanBinding(Object _bindingComponent, View _root,
      Button actionButton, ImageView iconView, TextView commissionText, TextView amountText,
      TextView termText, TextView totalText) {
    // The final 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.commissionText = commissionText;
    this.amountText = amountText;
    this.termText = termText;
    this.totalText = totalText;
  }

  /**
   * Implementations store the Credit and schedule the views to be refreshed from it.
   */
  public abstract void setCredit(Credit credit);

  public Credit getCredit() {
    return mCredit;
  }

  public static BottomSheetPreApprovedLoanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BottomSheetPreApprovedLoanBinding>inflateInternal(inflater, R.layout.bottom_sheet_pre_approved_loan, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
