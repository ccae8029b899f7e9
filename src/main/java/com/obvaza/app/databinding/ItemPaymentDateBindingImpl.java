/*
 * Finds the three TextViews of a payment-date row by id and otherwise keeps only dirty-flag
 * bookkeeping, because no expression is evaluated. The constructor maps the views, clears the
 * root's tag, registers itself on the root and calls invalidateAll. Each later executeBindings
 * pass just resets the flags.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPaymentDateBindingImpl extends ItemPaymentDateBinding {
  /**
   * The four untagged ids fill slots 1 to 4. Slot 3 is found but kept by no field.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363029, 1);
    sViewsWithIds.put(2131362956, 2);
    sViewsWithIds.put(2131363045, 3);
    sViewsWithIds.put(2131362939, 4);
  }

  public long dirtyFlags = -1;

  public ItemPaymentDateBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemPaymentDateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // firstText, secondText and thirdText come from slots 4, 2 and 1, which is not the order of
    // the map.
    super(bindingComponent, root, (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    // registers this binding on the root view
    root.setTag(2131362117, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only bit used, and setting it makes hasPendingBindings return true until
      // the next pass.
      dirtyFlags = 0x1;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is evaluated, so a pass only resets the flags, after which hasPendingBindings() reports false.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
