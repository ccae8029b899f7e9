/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which
 * Hilt_CreditRequestFragment injects CreditRequestFragment's members when the fragment is first
 * attached.
 */
package com.obvaza.app.ui.creditrequest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreditRequestFragment.class
)
public interface CreditRequestFragment_GeneratedInjector {
  void injectCreditRequestFragment(CreditRequestFragment creditRequestFragment);
}
