/*
 * Declares the Hilt entry point, installed on the fragment component, through which
 * CreditDetailFragment receives its injected members after attach.
 */
package com.obvaza.app.ui.creaditdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreditDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreditDetailFragment_GeneratedInjector {
  void injectCreditDetailFragment(CreditDetailFragment creditDetailFragment);
}
