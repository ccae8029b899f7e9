/*
 * Groups two Hilt modules tied to LoanContractViewModel: KeyModule is installed in
 * SingletonComponent and BindsModule in ViewModelComponent. Neither declares any bindings.
 */
package com.obvaza.app.ui.loancontract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LoanContractViewModel.class
)
public final class LoanContractViewModel_HiltModules {

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }
}
