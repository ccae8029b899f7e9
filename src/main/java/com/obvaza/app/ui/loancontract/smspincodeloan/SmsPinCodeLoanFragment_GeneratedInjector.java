package com.obvaza.app.ui.loancontract.smspincodeloan;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the fragment's Hilt component is cast to before injection.
 */
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface SmsPinCodeLoanFragment_GeneratedInjector {
    void inject();
}
