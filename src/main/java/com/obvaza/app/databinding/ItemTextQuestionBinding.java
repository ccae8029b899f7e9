package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that only holds references; the root and question text are stored as given and
 * never replaced.
 */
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
}
