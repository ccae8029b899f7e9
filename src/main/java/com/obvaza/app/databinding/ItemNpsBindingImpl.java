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
    // These map to indices 1 to 3. Index 1 is ratingIcon and 3 is questionText; 2 is found but
    // kept by no field.
    sViewsWithIds.put(2131362307, 1);
    sViewsWithIds.put(2131362424, 2);
    sViewsWithIds.put(2131361902, 3);
  }

  public long dirtyFlags = -1;

  public ItemNpsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 4 covers the root at index 0 plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 4, null, sViewsWithIds));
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
    q();
  }

  @Override
  public final void q() {
    synchronized(this) {
      // A single bit is enough, because no variable is bound.
      dirtyFlags = 0x1;
    }
    w();
  }

  @Override
  public final boolean m() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean u(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void h() {
    // Clearing the flags is the whole pass, and m() returns false afterwards until q() runs again.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
