/*
 * Holds a MetamapButton and the binding of an included credit-steps layout. It declares no
 * variables, and its constructor observes no local fields.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravirex.metamap_sdk.MetamapButton;

public abstract class FragmentStartMatiBinding extends ViewDataBinding {
  public final MetamapButton btnMati;

  public final CreditStepsContinuationBinding stepsContinuation;

  public FragmentStartMatiBinding(Object _bindingComponent, View _root,
      MetamapButton btnMati, CreditStepsContinuationBinding stepsContinuation) {
    super(_bindingComponent, _root, 0);
    this.btnMati = btnMati;
    // May be null, because the concrete constructor passes null when the included view is absent.
    this.stepsContinuation = stepsContinuation;
  }
}
