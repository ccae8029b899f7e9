/*
 * Holds the single TextView of a header row and creates the binding by inflating
 * R.layout.item_header_history_credit through the data binding library. The class carries no data
 * property, only the view.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemHeaderHistoryCreditBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public final TextView tvTitleHeader;

  public ItemHeaderHistoryCreditBinding(Object bindingComponent, View root, TextView tvTitleHeader) {
    // defaultId is 0 and is passed as the observed-field count, so nothing is watched.
    super(bindingComponent, root, defaultId);
    this.tvTitleHeader = tvTitleHeader;
  }

  public static ItemHeaderHistoryCreditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHeaderHistoryCreditBinding>inflateInternal(inflater, R.layout.item_header_history_credit, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
