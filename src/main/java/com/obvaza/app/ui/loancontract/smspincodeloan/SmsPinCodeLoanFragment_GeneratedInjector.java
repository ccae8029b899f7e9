/*
 * Hilt entry point installed in FragmentComponent; Hilt_SmsPinCodeLoanFragment casts its generated
 * component to this interface to inject a SmsPinCodeLoanFragment.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmsPinCodeLoanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmsPinCodeLoanFragment_GeneratedInjector {
    void injectSmsPinCodeLoanFragment(SmsPinCodeLoanFragment smsPinCodeLoanFragment);
}
