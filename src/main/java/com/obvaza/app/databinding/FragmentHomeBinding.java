/*
 * Base binding for the home screen: it exposes a greeting text, a shimmer layout, a floating
 * button, the root layout and three included bindings. It declares variables for a view model, a
 * visibility Boolean and a credit response. The count 3 passed to ViewDataBinding reserves three
 * local observable fields, which match the three child cases in the subclass's onFieldChange.
 * getViewModel returns whatever setViewModel last stored, or null before any call.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvaza.app.ui.home.HomeViewModel;

import obvaza.domain.api.response.CreditResponse;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  // variables
  public HomeViewModel mViewModel;
  /**
   * Nullable; the subclass treats null the same as false.
   */
  public Boolean mVisible;
  // views
  public final FloatingActionButton custom;
  public final ShimmerFrameLayout shimmerLayout;
  public final TextView textGreeting;
  public final ViewCreditActiveBinding viewCreditActive;
  public final ViewNoCreditActiveBinding viewNoCreditActive;
  public final ConstraintLayout viewRootLayout;
  public final LayoutIdentityConfigurationWaitingBinding viewWaitingIdentityConfiguration;

  public FragmentHomeBinding(Object _bindingComponent, View _root
      , FloatingActionButton custom
      , ShimmerFrameLayout shimmerLayout
      , TextView textGreeting
      , ViewCreditActiveBinding viewCreditActive
      , ViewNoCreditActiveBinding viewNoCreditActive
      , ConstraintLayout viewRootLayout
      , LayoutIdentityConfigurationWaitingBinding viewWaitingIdentityConfiguration
      ) {
    super(_bindingComponent, _root, 3);
    this.custom = custom;
    this.shimmerLayout = shimmerLayout;
    this.textGreeting = textGreeting;
    this.viewCreditActive = viewCreditActive;
    this.viewNoCreditActive = viewNoCreditActive;
    this.viewRootLayout = viewRootLayout;
    this.viewWaitingIdentityConfiguration = viewWaitingIdentityConfiguration;
  }

  public abstract void setCreditResponse(CreditResponse creditResponse);

  public abstract void setVisible(Boolean Visible);

  public abstract void setViewModel(HomeViewModel ViewModel);

  public HomeViewModel getViewModel() {
    return mViewModel;
  }
}
