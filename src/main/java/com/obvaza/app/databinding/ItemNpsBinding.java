/*
 * Holds a question TextView and a face ImageView for one row, and creates the binding by inflating
 * R.layout.item_nps through the data binding library. No data property is declared, so the two
 * views and inflate are the whole public surface.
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

public abstract class ItemNpsBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public final TextView questionText;

  public final ImageView imgFace;

  public ItemNpsBinding(Object bindingComponent, View root, TextView questionText,
      ImageView imgFace) {
    // defaultId is 0 and is passed as the observed-field count, so no observable field is watched.
    super(bindingComponent, root, defaultId);
    this.questionText = questionText;
    this.imgFace = imgFace;
  }

  public static ItemNpsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemNpsBinding>inflateInternal(inflater, R.layout.item_nps, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
