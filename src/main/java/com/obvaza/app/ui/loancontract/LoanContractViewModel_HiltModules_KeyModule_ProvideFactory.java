/*
 * Supplies a String equal to LoanContractViewModel's fully qualified name, used as a key for that
 * ViewModel; the literal must follow any rename or move of the class.
 */
package com.obvaza.app.ui.loancontract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoanContractViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public final String get() {
        return "com.obvaza.app.ui.loancontract.LoanContractViewModel";
    }
}
