/*
 * Binds a second copy of the step-indicator layout and has no inflate methods. bind checks the
 * same fourteen IDs, in the same order, as CreditStepsBinding. It throws on the first absent view,
 * otherwise it keeps the root, four step texts and five separator lines.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditStepsContinuationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView stepOne;

  public final TextView stepTwo;

  public final TextView stepThree;

  public final TextView stepFour;

  /**
   * lineOne through lineFive receive separator1 through separator5 in order.
   */
  public final View lineOne;

  public final View lineTwo;

  public final View lineThree;

  public final View lineFour;

  public final View lineFive;

  public CreditStepsContinuationBinding(ConstraintLayout rootView,
      TextView stepOne, TextView stepTwo, TextView stepThree,
      TextView stepFour, View lineOne, View lineTwo,
      View lineThree, View lineFour, View lineFive) {
    this.rootView = rootView;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.stepFour = stepFour;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.lineFour = lineFour;
    this.lineFive = lineFive;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CreditStepsContinuationBinding bind(View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    missingId: {
      // The root is cast first, so a non-ConstraintLayout root fails with ClassCastException
      // before any lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131363062;
      // A view found under this ID but not a TextView fails the cast rather than being reported as
      // missing.
      TextView stepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = 2131363063;
      TextView stepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = 2131363064;
      TextView stepThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = 2131363065;
      TextView stepFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = 2131363125;
      // The description texts and dashed line must exist for bind to succeed, although the
      // constructor takes only the step texts and separators.
      TextView stepOneDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOneDescription == null) {
        break missingId;
      }

      id = 2131363126;
      TextView stepTwoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoDescription == null) {
        break missingId;
      }

      id = 2131363127;
      TextView stepThreeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepThreeDescription == null) {
        break missingId;
      }

      id = 2131363128;
      TextView stepFourDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFourDescription == null) {
        break missingId;
      }

      id = 2131363154;
      View dashedVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedVerticalLine == null) {
        break missingId;
      }

      id = 2131363155;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = 2131363156;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = 2131363157;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = 2131363158;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = 2131363159;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      // layout is the same object as rootView, stored as the binding's root.
      return new CreditStepsContinuationBinding(layout, stepOne, stepTwo,
          stepThree, stepFour, separator1, separator2, separator3, separator4, separator5);
    }
    // id still holds the ID of the failed lookup, so the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
