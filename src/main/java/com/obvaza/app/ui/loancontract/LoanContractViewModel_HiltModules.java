package com.obvaza.app.ui.loancontract;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the key and binding Dagger modules for LoanContractViewModel. Both declare nothing here.
 */
@OriginatingElement
public final class LoanContractViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }
}
