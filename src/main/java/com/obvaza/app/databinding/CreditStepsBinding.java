/*
 * Binds an already inflated step-indicator layout and has no inflate methods. bind looks up
 * fourteen child views by numeric ID and throws at the first one missing. Otherwise the
 * constructor keeps the four step texts and five separators. The texts and separators are exposed
 * as fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the credit steps layout. The root view is also exposed as clParent.
 */
public final class CreditStepsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clParent;

  public final TextView firstStep;

  public final TextView secondStep;

  public final TextView thirdStep;

  public final TextView fourthStep;

  /**
   * firstLine through fifthLine receive separator1 through separator5, in that order.
   */
  public final View firstLine;

  public final View secondLine;

  public final View thirdLine;

  public final View fourthLine;

  public final View fifthLine;

  /**
   * The parameter layout2 is stored as clParent.
   */
  public CreditStepsBinding(ConstraintLayout rootView,
      ConstraintLayout layout2, TextView firstStep, TextView secondStep,
      TextView thirdStep, TextView fourthStep, View firstLine,
      View secondLine, View thirdLine, View fourthLine,
      View fifthLine) {
    this.rootView = rootView;
    this.clParent = layout2;
    this.firstStep = firstStep;
    this.secondStep = secondStep;
    this.thirdStep = thirdStep;
    this.fourthStep = fourthStep;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.fourthLine = fourthLine;
    this.fifthLine = fifthLine;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CreditStepsBinding bind(View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = 2131363062;
      // The cast means a view with this ID that is not a TextView fails with ClassCastException
      // instead of being reported as missing.
      TextView firstStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstStep == null) {
        break missingId;
      }

      id = 2131363063;
      TextView secondStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondStep == null) {
        break missingId;
      }

      id = 2131363064;
      TextView thirdStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdStep == null) {
        break missingId;
      }

      id = 2131363065;
      TextView fourthStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthStep == null) {
        break missingId;
      }

      id = 2131363125;
      // The four description texts and the dashed line are required like the stored views; if any
      // is absent, bind throws.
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
      // The five separators are checked in ascending ID order, which is also the order they are
      // handed to the constructor.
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

      // rootView and layout2 are the same object, so the rootView and clParent fields refer to one
      // view.
      return new CreditStepsBinding((ConstraintLayout) rootView, layout2, firstStep, secondStep,
          thirdStep, fourthStep, separator1, separator2, separator3, separator4, separator5);
    }
    // id holds the ID from the step that failed, and getResourceName turns it into a resource
    // name. Example: if separator3 is absent, the message carries the name for the ID checked in
    // that step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
