/*
 * Hilt entry point installed in the fragment component. Its one method injects
 * PreApprovedLoanTermsFragment and is called from the generated base class when the fragment
 * attaches.
 */
package com.obvaza.app.ui.preapprovedcredit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreApprovedLoanTermsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreApprovedLoanTermsFragment_GeneratedInjector {
  void injectPreApprovedLoanTermsFragment(PreApprovedLoanTermsFragment preApprovedLoanTermsFragment);
}
