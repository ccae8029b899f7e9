/*
 * Dagger factory binding for SimRepositoryImpl; empty qualifier and scope metadata mark it
 * unqualified and unscoped, and the component reaches it through get().
 */
package obvaza.data.repositories.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SimRepositoryImpl_Factory implements Factory<SimRepositoryImpl> {
  @Override
  public final SimRepositoryImpl get() {
    throw null;
  }
}
