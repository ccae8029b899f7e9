/*
 * Fills a credit-history row from a CreditHistory record. setCreditHistory stores the record and
 * raises dirty bit 0x1, and the next executeBindings pass reads the record, builds the credit,
 * installment and amount labels, and writes five TextViews. The constructor collects the views
 * into a bindings array, clears their tags and calls invalidateAll so that a first pass runs.
 * Every method reads or writes dirtyFlags only inside synchronized(this).
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import obvaza.domain.api.response.CreditHistory;

public class ItemCreditHistoryBindingImpl extends ItemCreditHistoryBinding {
  /**
   * Maps the ids of untagged views to their slots in the bindings array. Slots 6 and 7 feed
   * statusText and imgCreditCheck, while slots 8 and 9 are found but kept by no field.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362954, 6);
    sViewsWithIds.put(2131362300, 7);
    sViewsWithIds.put(2131362427, 8);
    sViewsWithIds.put(2131362426, 9);
  }

  public long dirtyFlags = -1;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView installmentText;

  public ItemCreditHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 10 slots: slot 0 is the root CardView, slots 1 to 5 are tagged views, and
    // slots 6 to 9 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ItemCreditHistoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // imgCreditCheck and statusText come from the id map (7 and 6), so their tags are left unchanged.
    super(bindingComponent, root, (ImageView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
    );
    final CardView mboundView0 = (CardView) bindings[0];
    mboundView0.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.dateText = (TextView) bindings[4];
    this.dateText.setTag(null);
    this.installmentText = (TextView) bindings[5];
    this.installmentText.setTag(null);
    this.amountText.setTag(null);
    this.creditText.setTag(null);
    // registers this binding on the root view
    root.setTag(2131362117, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 (a new creditHistory) and bit 0x2 (set here) exist, and executeBindings() tests both with
      // 0x3.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setCreditHistory(CreditHistory CreditHistory) {
    // The record is stored before the bit is raised under the lock, so a pass that sees 0x1 reads
    // this record. A null record is accepted and produces the null-case labels.
    this.mCreditHistory = CreditHistory;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step lets a bit raised during the writes below
    // survive for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String creditHistoryDateActive = null;
    java.lang.String creditHistoryDueDate = null;
    java.lang.Integer creditHistoryId = null;
    java.lang.Integer creditHistoryAmount = null;
    java.lang.Integer creditHistoryNumberPayment = null;
    java.lang.String creditLabel = null;
    java.lang.String installmentLabel = null;
    java.lang.String amountLabel = null;
    CreditHistory creditHistory = this.mCreditHistory;

    // Either bit triggers a full recompute. With an amount of 12500 and an English default locale,
    // the amount label is "$ 12,500 MXN", and a null record gives "$ 0 MXN".
    if ((dirtyFlags & 0x3L) != 0) {
      if (creditHistory != null) {
          creditHistoryDateActive = creditHistory.getDateActive();
          creditHistoryDueDate = creditHistory.getDueDate();
          creditHistoryId = creditHistory.getId();
          creditHistoryAmount = creditHistory.getAmount();
          creditHistoryNumberPayment = creditHistory.getNumberPayment();
      }
      // A null record or a null id gives "Crédito null", and an id of 42 gives "Crédito 42".
      creditLabel = "Crédito " + creditHistoryId;
      // a missing amount is shown as 0
      int amount = creditHistoryAmount == null ? 0 : creditHistoryAmount.intValue();
      // The count is joined with a fixed /6, so a count of 3 gives "3/6" and a null count gives
      // "null/6".
      installmentLabel = creditHistoryNumberPayment + "/6";
      // "$ " + amount with thousands separators + " MXN"
      amountLabel = "$ " + String.format("%,d", amount) + " MXN";
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // titleText receives the active date and dateText receives the due date.
      TextViewBindingAdapter.setText(this.titleText, creditHistoryDateActive);
      TextViewBindingAdapter.setText(this.dateText, creditHistoryDueDate);
      TextViewBindingAdapter.setText(this.installmentText, installmentLabel);
      TextViewBindingAdapter.setText(this.amountText, amountLabel);
      TextViewBindingAdapter.setText(this.creditText, creditLabel);
    }
  }
}
