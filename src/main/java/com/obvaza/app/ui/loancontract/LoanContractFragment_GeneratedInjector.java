/*
 * Hilt entry point in FragmentComponent; Hilt_LoanContractFragment casts its fragment component to
 * this type to inject a LoanContractFragment.
 */
package com.obvaza.app.ui.loancontract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoanContractFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoanContractFragment_GeneratedInjector {
    void injectLoanContractFragment(LoanContractFragment loanContractFragment);
}
