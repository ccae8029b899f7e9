/*
 * Holds one TextView and the Answer it shows, and creates the binding by inflating
 * R.layout.item_big_grid through the data binding library. Writing the answer to the view is left
 * to a subclass's setAnswer, and getAnswer returns whatever was last stored in mAnswer.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import obvaza.domain.api.response.Answer;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemBigGridBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  /**
   * Backing value of the `answer` property.
   */
  public Answer mAnswer;

  public final TextView textView;

  public ItemBigGridBinding(Object bindingComponent, View root, TextView textView) {
    // defaultId is 0 and is passed as the observed-field count, so this binding watches no
    // observable field.
    super(bindingComponent, root, defaultId);
    this.textView = textView;
  }

  /**
   * Sets the property `answer`.
   */
  public abstract void setAnswer(Answer answer);

  public Answer getAnswer() {
    return mAnswer;
  }

  public static ItemBigGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBigGridBinding>inflateInternal(inflater, R.layout.item_big_grid, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
