/*
 * Dagger Factory for BankRepositoryImpl. get consists of throw null, so every call raises
 * NullPointerException instead of building an instance.
 */
package obvaza.data.repositories.bank;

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
public final class BankRepositoryImpl_Factory implements Factory<BankRepositoryImpl> {
  @Override
  public BankRepositoryImpl get() {
    throw null;
  }
}
