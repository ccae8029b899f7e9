/*
 * Holds four view references and a Boolean status variable. setStatus is left to the subclass.
 * getStatus returns the stored value, which is null until the subclass stores one.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStatusErrorBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView messageText;

  public Boolean mStatus;

  public FragmentStatusErrorBinding(Object _bindingComponent, View _root,
      Button actionButton, ConstraintLayout rootLayout, TextView titleText, TextView messageText) {
    // Zero observed local fields, so nothing here rebinds on its own when data changes.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setStatus(Boolean status);

  public Boolean getStatus() {
    return mStatus;
  }
}
