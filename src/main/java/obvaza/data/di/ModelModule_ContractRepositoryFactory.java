/*
 * Dagger Factory bound to ContractRepository. Its single get method executes throw null, so each
 * call raises NullPointerException without returning a value.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.contract.ContractRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_ContractRepositoryFactory implements Factory<ContractRepository> {
  @Override
  public ContractRepository get() {
    throw null;
  }
}
