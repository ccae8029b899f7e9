package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The home card shown without an active credit: the carousel with its tab indicator, the request
 * button and the included credit status card. The 1 passed to super is the included binding,
 * observed as local field 0.
 */
public abstract class ViewNoCreditActiveBinding extends ViewDataBinding {
  public final Button button;
  public final ConstraintLayout contentNoCredit;
  public final CardView cvCarousel;
  public final TabLayout indicator;
  public final ViewPager viewPager;
  public final ViewCreditStatusBinding viewCreditStatus;
  public final LinearLayout viewRequestCredit;

  public ViewNoCreditActiveBinding(Object _bindingComponent, View _root
      , Button button
      , ConstraintLayout contentNoCredit
      , CardView cvCarousel
      , TabLayout indicator
      , ViewPager viewPager
      , ViewCreditStatusBinding viewCreditStatus
      , LinearLayout viewRequestCredit
      ) {
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.contentNoCredit = contentNoCredit;
    this.cvCarousel = cvCarousel;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.viewCreditStatus = viewCreditStatus;
    this.viewRequestCredit = viewRequestCredit;
  }
}
