/*
 * Binds a layout of an inner ConstraintLayout and a title TextView under a ConstraintLayout root
 * without data binding. inflate creates the view tree and hands it to bind, which looks up both
 * children by id in order and either builds the binding or throws with the first missing id.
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

public final class ItemQuestionsFaqBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public ItemQuestionsFaqBinding(ConstraintLayout root,
      ConstraintLayout contentLayout, TextView titleText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemQuestionsFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this item's root rather than parent, which bind
    // needs. parent still supplies layout params, and addView runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_questions_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemQuestionsFaqBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ItemQuestionsFaqBinding((ConstraintLayout) rootView, contentLayout, titleText);
    }
    // id still holds the lookup that failed, so if contentLayout is found but titleText is not,
    // the message names titleText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
