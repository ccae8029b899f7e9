/*
 * Declares the PIN code screen's binding: ten view references fixed by the constructor and two
 * variables. The variables are an SmsPinCodeViewModel and a Boolean that controls whether
 * submitting is disabled. Both setters are left to the subclass. The getters only return the
 * stored fields, and both start as null. The base constructor observes no local fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeViewModel;
import com.obvaza.app.utils.OtpEditText;

public abstract class FragmentSmsPinCodeBinding extends ViewDataBinding {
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

  /**
   * Read by the concrete binding to write the phone number and to handle submit clicks.
   */
  public SmsPinCodeViewModel mViewModel;

  /**
   * The concrete setter enables the submit button for null as well as for false. Only true
   * disables it.
   */
  public Boolean mDisableSubmit;

  public FragmentSmsPinCodeBinding(Object _bindingComponent, View _root,
      Button backButton, Button submitButton, OtpEditText etOtp, ImageView logoImage,
      LinearLayoutCompat buttonsContainer, TextView titleText, TextView descriptionText,
      TextView timerText, TextView helpText, TextView phoneText) {
    // Zero observed local fields means no change to a view model property triggers a rebind by
    // itself.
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
  }

  public abstract void setViewModel(SmsPinCodeViewModel viewModel);

  public SmsPinCodeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDisableSubmit(Boolean disableSubmit);

  public Boolean getDisableSubmit() {
    return mDisableSubmit;
  }
}
