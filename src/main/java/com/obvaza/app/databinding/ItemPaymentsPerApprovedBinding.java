/*
 * Binds a layout of two TextViews under a ConstraintLayout root without data binding. inflate
 * creates the view tree and hands it to bind, which looks up each child by id and builds the
 * binding, or fails with an exception that names the first id it cannot find.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ItemPaymentsPerApprovedBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView firstText;

  public final TextView secondText;

  public ItemPaymentsPerApprovedBinding(ConstraintLayout root,
      TextView firstText, TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemPaymentsPerApprovedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root rather than parent, and bind
    // needs that root. parent still supplies layout params, and the view is added by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payments_per_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPaymentsPerApprovedBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemPaymentsPerApprovedBinding((ConstraintLayout) rootView, firstText, secondText);
    }
    // This is reached only through break missingId, while id still holds the lookup that returned
    // null. If secondText is missing, for example, the message names its id even though firstText
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
