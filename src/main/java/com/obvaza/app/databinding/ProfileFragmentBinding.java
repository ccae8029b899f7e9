package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The profile screen: the user's names, the phone edit action and the four option rows. Nothing is
 * bound, so no fields are observed.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout btnFees;
  public final ConstraintLayout btnMyData;
  public final ConstraintLayout btnMyLoans;
  public final ConstraintLayout clLegal;
  public final TextView addLastName;
  public final TextView addName;
  public final TextView btnEditPhone;

  public ProfileFragmentBinding(Object _bindingComponent, View _root
      , ConstraintLayout btnFees
      , ConstraintLayout btnMyData
      , ConstraintLayout btnMyLoans
      , ConstraintLayout clLegal
      , TextView addLastName
      , TextView addName
      , TextView btnEditPhone
      ) {
    super(_bindingComponent, _root, 0);
    this.btnFees = btnFees;
    this.btnMyData = btnMyData;
    this.btnMyLoans = btnMyLoans;
    this.clLegal = clLegal;
    this.addLastName = addLastName;
    this.addName = addName;
    this.btnEditPhone = btnEditPhone;
  }
}
