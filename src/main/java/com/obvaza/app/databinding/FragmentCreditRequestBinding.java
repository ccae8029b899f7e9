/*
 * Abstract binding for a credit request form. It holds eleven views, including a slider, a code
 * input and its layout, plus one data variable, a CreditRequestViewModel. A concrete subclass
 * supplies the views and implements setViewModel, which is expected to store the model in
 * mViewModel for getViewModel to return.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvaza.app.ui.creditrequest.CreditRequestViewModel;

public abstract class FragmentCreditRequestBinding extends ViewDataBinding {

  /**
   * Null until a view model is set; getViewModel returns this field as stored.
   */
  public CreditRequestViewModel mViewModel;

  public final Button button;

  public final TextInputEditText etCodeRef;

  public final ImageView ivCloseWindow;

  public final Slider slider;

  public final TextInputLayout tilCodeRef;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView upLabel;

  public final TextView zValue;

  public final TextView sixthText;

  public FragmentCreditRequestBinding(Object _bindingComponent, View _root,
      Button button, TextInputEditText etCodeRef, ImageView ivCloseWindow, Slider slider,
      TextInputLayout tilCodeRef, TextView firstText, TextView secondText,
      TextView thirdText, TextView upLabel, TextView zValue, TextView sixthText) {
    // Reserves five observable-field slots, unlike the zero used by the other bindings shown, so
    // the implementation can watch up to five observable values and rebind when they change.
    super(_bindingComponent, _root, 5);
    this.button = button;
    this.etCodeRef = etCodeRef;
    this.ivCloseWindow = ivCloseWindow;
    this.slider = slider;
    this.tilCodeRef = tilCodeRef;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.upLabel = upLabel;
    this.zValue = zValue;
    this.sixthText = sixthText;
  }

  public CreditRequestViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation decides how the model is stored and which views it updates.
   */
  public abstract void setViewModel(CreditRequestViewModel viewModel);
}
