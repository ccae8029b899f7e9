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

  public final TextView stepOne;

  public final TextView stepTwo;

  public final TextView stepThree;

  public final TextView stepFour;

  public final View stepSeparator1;

  public final View stepSeparator2;

  public final View stepSeparator3;

  public final View stepSeparator4;

  public final View stepSeparator5;

  public CreditStepsBinding(ConstraintLayout rootView,
      ConstraintLayout layout2, TextView stepOne, TextView stepTwo,
      TextView stepThree, TextView stepFour, View stepSeparator1,
      View stepSeparator2, View stepSeparator3, View stepSeparator4,
      View stepSeparator5) {
    this.rootView = rootView;
    this.clParent = layout2;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.stepFour = stepFour;
    this.stepSeparator1 = stepSeparator1;
    this.stepSeparator2 = stepSeparator2;
    this.stepSeparator3 = stepSeparator3;
    this.stepSeparator4 = stepSeparator4;
    this.stepSeparator5 = stepSeparator5;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CreditStepsBinding bind(View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    // Each id is stored before its lookup, so after a break it names exactly the view that was
    // missing. Reordering the checks changes which view is reported.
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // lookup.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = 2131363062;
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

      // rootView and layout2 are the same object, so the rootView and clParent fields refer to one
      // view.
      return new CreditStepsBinding((ConstraintLayout) rootView, layout2, stepOne, stepTwo,
          stepThree, stepFour, separator1, separator2, separator3, separator4, separator5);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, so the
    // null-pointer message is never reached then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
