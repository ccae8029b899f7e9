package com.obvaza.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import obvaza.domain.api.response.Answer;

public class ItemBigGridBindingImpl extends ItemBigGridBinding {
  /**
   * Bit 0x1 marks a new answer and bit 0x2 is set by invalidateAll(). The value -1 sets every bit, so the
   * first executeBindings() writes the text.
   */
  public long dirtyFlags = -1;

  public ItemBigGridBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemBigGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]
    );
    this.textView.setTag(null);
    final LinearLayout mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    // registers this binding on the root view
    root.setTag(2131362117, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, which drops a pending 0x1 bit. executeBindings() still acts, because it
      // tests both bits with 0x3.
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
  public final void setAnswer(Answer Answer) {
    this.mAnswer = Answer;
    synchronized(this) {
      // Example: when invalidateAll() has left 2, a new answer makes the flags 3, and executeBindings() acts on either bit.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setAnswer that races with executeBindings() keeps its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String answerValue = null;
    Answer answer = this.mAnswer;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null answer, answerValue stays null and that null is what goes to the text view.
      if (answer != null) {
          // read answer.value
          answerValue = answer.getValue();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, answerValue);
    }
  }
}
