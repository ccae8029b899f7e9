/*
 * Binds the video rationale screen: a TabLayout used as a page indicator and a ViewPager2 holding
 * the rationale messages, plus the ConstraintLayout root. bind finds the indicator first, then the
 * pager, and stops at the first one missing, reporting its resource name in a
 * NullPointerException. Nothing here links the tabs to the pager's pages; the binding only holds
 * the views.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class MetamapFragmentVideoKycRationaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ViewPager2 rationaleMessagePager;

  public MetamapFragmentVideoKycRationaleBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TabLayout pageIndicator, @NonNull ViewPager2 rationaleMessagePager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.rationaleMessagePager = rationaleMessagePager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideoKycRationaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.rationaleMessagePager;
      ViewPager2 rationaleMessagePager = ViewBindings.findChildViewById(rootView, id);
      if (rationaleMessagePager == null) {
        break missingId;
      }
      // Both children must be present before the root is cast and the holder is built.
      return new MetamapFragmentVideoKycRationaleBinding((ConstraintLayout) rootView, pageIndicator, rationaleMessagePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
