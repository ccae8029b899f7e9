/*
 * Binds the item_text_question layout, whose root is a ConstraintLayout, to typed fields for the
 * root and its question TextView. Callers can inflate a new view through inflate(), which ends in
 * bind(), or pass an existing view to bind() directly. Both paths reject a layout that lacks the
 * question view by throwing with that view's resource name.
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

public final class ItemTextQuestionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView questionText;

  public ItemTextQuestionBinding(ConstraintLayout rootView, TextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTextQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand only when
    // attachToParent is true, so parent must not be null in that case or addView throws.
    View root = inflater.inflate(R.layout.item_text_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextQuestionBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new ItemTextQuestionBinding((ConstraintLayout) rootView, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
