package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the message dialog: the message and its two buttons. AlertDialogHelper looks the
 * views up itself and builds this binding with them.
 */
public final class AlertDialogMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView dialogInfoMessageTextView;

  public final Button dialogInfoNegativeButton;

  public final Button dialogInfoPositiveButton;

  public AlertDialogMessageBinding(ConstraintLayout rootView, TextView dialogInfoMessageTextView,
      Button dialogInfoNegativeButton, Button dialogInfoPositiveButton) {
    this.rootView = rootView;
    this.dialogInfoMessageTextView = dialogInfoMessageTextView;
    this.dialogInfoNegativeButton = dialogInfoNegativeButton;
    this.dialogInfoPositiveButton = dialogInfoPositiveButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
