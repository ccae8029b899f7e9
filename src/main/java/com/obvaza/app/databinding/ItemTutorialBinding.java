/*
 * Base binding for the item_tutorial layout that exposes its image view and text view. inflate()
 * passes the layout id and the default component to ViewDataBinding.inflateInternal to build the
 * binding.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemTutorialBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView imgTutorial;

  public final TextView textView;

  static {
    // Zero matches the 0 passed to super, so no observable fields are tracked for this layout.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemTutorialBinding(Object component, View view, ImageView imgTutorial, TextView textView) {
    super(component, view, 0);
    this.imgTutorial = imgTutorial;
    this.textView = textView;
  }

  public static ItemTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTutorialBinding>inflateInternal(inflater, R.layout.item_tutorial, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
