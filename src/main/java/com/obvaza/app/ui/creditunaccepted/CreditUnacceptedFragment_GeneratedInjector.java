/*
 * Hilt entry point installed in FragmentComponent; Hilt_CreditUnacceptedFragment casts its
 * component to this interface and calls injectCreditUnacceptedFragment once, on first attach.
 */
package com.obvaza.app.ui.creditunaccepted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreditUnacceptedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreditUnacceptedFragment_GeneratedInjector {
  void injectCreditUnacceptedFragment(CreditUnacceptedFragment creditUnacceptedFragment);
}
