/*
 * Dagger factory binding for NuovoRepositoryImpl; empty qualifier and scope metadata mark it
 * unqualified and unscoped, so components reach it through get().
 */
package obvaza.data.repositories.nuovo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NuovoRepositoryImpl_Factory implements Factory<NuovoRepositoryImpl> {
  @Override
  public final NuovoRepositoryImpl get() {
    throw null;
  }
}
