/*
 * Declares the SMS code screen's binding: view references that callers use directly, plus the view
 * model read by the concrete binding. The concrete binding uses the view model to write the phone
 * number text and to handle submit clicks. setViewModel is left to the subclass, which stores the
 * model and schedules a rebind. getViewModel only returns what was stored.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.obvaza.app.ui.smscode.SmsCodeViewModel;
import com.obvaza.app.utils.OtpEditText;

/**
 * Base binding for the SMS code screen. The twelve views are final and fixed at construction.
 * mViewModel starts null and is set later through setViewModel.
 */
public abstract class FragmentSmsCodeBinding extends ViewDataBinding {
  public final Button backButton;

  public final Button submitButton;

  public final OtpEditText etOtp;

  public final ImageView logoImage;

  public final LinearLayoutCompat buttonsContainer;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView timerText;

  public final TextView helpText;

  public final TextView phoneText;

  public final TextView countdownText;

  public final TextView countdownHint;

  /**
   * Written by the concrete setViewModel, then read by executeBindings and by the click handler.
   */
  public SmsCodeViewModel mViewModel;

  public FragmentSmsCodeBinding(Object _bindingComponent, View _root,
      Button backButton, Button submitButton, OtpEditText etOtp, ImageView logoImage,
      LinearLayoutCompat buttonsContainer, TextView titleText, TextView descriptionText,
      TextView timerText, TextView helpText, TextView phoneText, TextView countdownText,
      TextView countdownHint) {
    // The 0 is the count of observed local fields. No view model property is watched for changes,
    // which matches the subclass's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.etOtp = etOtp;
    this.logoImage = logoImage;
    this.buttonsContainer = buttonsContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.timerText = timerText;
    this.helpText = helpText;
    this.phoneText = phoneText;
    this.countdownText = countdownText;
    this.countdownHint = countdownHint;
  }

  public abstract void setViewModel(SmsCodeViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it has not been called yet.
   */
  public SmsCodeViewModel getViewModel() {
    return mViewModel;
  }
}
