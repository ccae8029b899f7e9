package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Header row binding that holds one TextView and binds no variables.
 */
public abstract class ItemHeaderHistoryCreditBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public final TextView headerText;

  public ItemHeaderHistoryCreditBinding(Object bindingComponent, View root, TextView headerText) {
    super(bindingComponent, root, defaultId);
    this.headerText = headerText;
  }
}
