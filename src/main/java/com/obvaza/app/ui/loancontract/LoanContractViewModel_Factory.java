/*
 * Dagger-generated Factory typed to LoanContractViewModel, usable wherever Dagger expects a
 * Provider of that ViewModel.
 */
package com.obvaza.app.ui.loancontract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoanContractViewModel_Factory implements Factory<LoanContractViewModel> {

    @Override // javax.inject.Provider
    public final LoanContractViewModel get() {
        throw null;
    }
}
