package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNpsBindingImpl extends ItemNpsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These map to indices 1 to 3. Index 1 is imgFace and 3 is questionText; 2 is found but
    // kept by no field.
    sViewsWithIds.put(2131362307, 1);
    sViewsWithIds.put(2131362424, 2);
    sViewsWithIds.put(2131361902, 3);
  }

  public long dirtyFlags = -1;

  public ItemNpsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 4 covers the root at index 0 plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemNpsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[3]
        , (ImageView) bindings[1]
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
      // A single bit is enough, because no variable is bound.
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
    // Clearing the flags is the whole pass, and hasPendingBindings() returns false afterwards until invalidateAll() runs again.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
