/*
 * Base binding for the credit details placeholder layout; it keeps one TextView and tracks no
 * observable fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RecipePlaceholderDetailsCreditBinding extends ViewDataBinding {
  public final TextView textView;

  public RecipePlaceholderDetailsCreditBinding(Object component, View view, TextView textView) {
    super(component, view, 0);
    this.textView = textView;
  }
}
