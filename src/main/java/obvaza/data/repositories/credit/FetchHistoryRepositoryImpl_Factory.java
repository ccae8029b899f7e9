/*
 * Dagger Factory for FetchHistoryRepositoryImpl. get holds only throw null, so any call raises
 * NullPointerException rather than returning an instance.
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
public final class FetchHistoryRepositoryImpl_Factory implements Factory<FetchHistoryRepositoryImpl> {
  @Override
  public FetchHistoryRepositoryImpl get() {
    throw null;
  }
}
