package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHeaderHistoryCreditBindingImpl extends ItemHeaderHistoryCreditBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 here is the tvTitleHeader view passed to super.
    sViewsWithIds.put(2131363050, 1);
  }

  public long dirtyFlags = -1;

  public ItemHeaderHistoryCreditBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 2 covers the root at index 0 and tvTitleHeader at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemHeaderHistoryCreditBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]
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
      // Only one bit exists, since the layout binds no variables.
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
    // With no expressions to evaluate, a pass only clears the flags, so hasPendingBindings() then reports false.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
