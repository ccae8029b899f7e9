/*
 * Holds a button, a card view and a title TextView of one item, and creates the binding by
 * inflating R.layout.item_silder_home through the data binding library. No data property is
 * declared.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemSilderHomeBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public final Button actionButton;

  /**
   * cardView is the layout root itself, because the matching Impl passes slot 0 for it.
   */
  public final CardView cardView;

  public final TextView titleText;

  public ItemSilderHomeBinding(Object bindingComponent, View root, Button actionButton,
      CardView cardView, TextView titleText) {
    // defaultId is 0 and is passed as the observed-field count, so nothing is watched.
    super(bindingComponent, root, defaultId);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  public static ItemSilderHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSilderHomeBinding>inflateInternal(inflater, R.layout.item_silder_home, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
