/*
 * Stand-in for the Datadog SDK's FragmentViewTrackingStrategy (v1 public API), which no registry
 * here serves: fragments that the predicate accepts are RUM views. Nothing is reported here, so
 * the stand-in only keeps the choice.
 */
package com.datadog.android.rum.tracking;

import androidx.fragment.app.Fragment;

public class FragmentViewTrackingStrategy implements ViewTrackingStrategy {
  public final boolean trackArguments;
  public final ComponentPredicate<Fragment> supportFragmentComponentPredicate;

  public FragmentViewTrackingStrategy(boolean trackArguments,
      ComponentPredicate<Fragment> supportFragmentComponentPredicate) {
    this.trackArguments = trackArguments;
    this.supportFragmentComponentPredicate = supportFragmentComponentPredicate;
  }
}
