/*
 * Finds the item's views by id and then does only dirty-flag bookkeeping. The constructor maps six
 * slots, clears the root's tag, registers itself on the root and calls invalidateAll. Each
 * executeBindings pass just clears the flags, because no expression is evaluated.
 */
package com.obvaza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSilderHomeBindingImpl extends ItemSilderHomeBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The five untagged ids fill slots 1 to 5. Only slots 2 and 5 are kept, as titleText and
    // actionButton.
    sViewsWithIds.put(2131363042, 1);
    sViewsWithIds.put(2131363041, 2);
    sViewsWithIds.put(2131362316, 3);
    sViewsWithIds.put(2131362262, 4);
    sViewsWithIds.put(2131361938, 5);
  }

  public long dirtyFlags = -1;

  public ItemSilderHomeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemSilderHomeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 0 is the root and is passed as cardView, so the setTag(null) below clears the root's
    // plain tag.
    super(bindingComponent, root, (Button) bindings[5]
        , (CardView) bindings[0]
        , (TextView) bindings[2]
    );
    this.cardView.setTag(null);
    // registers this binding on the root view
    root.setTag(2131362117, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
