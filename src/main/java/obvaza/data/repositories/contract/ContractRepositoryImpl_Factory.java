/*
 * Dagger Factory for ContractRepositoryImpl. get runs only throw null, so each call raises
 * NullPointerException without returning an object.
 */
package obvaza.data.repositories.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContractRepositoryImpl_Factory implements Factory<ContractRepositoryImpl> {
  @Override
  public ContractRepositoryImpl get() {
    throw null;
  }
}
