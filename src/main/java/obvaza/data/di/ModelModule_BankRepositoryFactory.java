/*
 * Dagger Factory typed for BankRepository. Its get method runs throw null, so any call raises
 * NullPointerException and returns no repository.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.bank.BankRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_BankRepositoryFactory implements Factory<BankRepository> {
  @Override
  public BankRepository get() {
    throw null;
  }
}
