/*
 * Dagger factory binding for VerificationsRepositoryImpl; the empty qualifier and scope metadata
 * mark an unqualified, unscoped binding that components request through get().
 */
package obvaza.data.repositories.verifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationsRepositoryImpl_Factory implements Factory<VerificationsRepositoryImpl> {
  @Override
  public final VerificationsRepositoryImpl get() {
    throw null;
  }
}
