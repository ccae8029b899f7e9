/*
 * Dagger Factory for CreditRepositoryImpl. Its single method, get, ends in throw null, so calling
 * it raises NullPointerException.
 */
package obvaza.data.repositories.credit;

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
public final class CreditRepositoryImpl_Factory implements Factory<CreditRepositoryImpl> {
  @Override
  public CreditRepositoryImpl get() {
    throw null;
  }
}
