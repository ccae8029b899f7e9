/*
 * Holds the three TextViews of one row and creates the binding by inflating
 * R.layout.item_payment_date through the data binding library. No data property is declared, and
 * the matching Impl's executeBindings sets no text.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemPaymentDateBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public ItemPaymentDateBinding(Object bindingComponent, View root, TextView firstText,
      TextView secondText, TextView thirdText) {
    // With defaultId of 0 as the observed-field count, this binding tracks no observable field.
    super(bindingComponent, root, defaultId);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public static ItemPaymentDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPaymentDateBinding>inflateInternal(inflater, R.layout.item_payment_date, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
