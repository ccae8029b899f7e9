/*
 * Dagger factory binding for UserRepositoryImpl; its empty qualifier and scope metadata mark an
 * unqualified, unscoped binding requested through get().
 */
package obvaza.data.repositories.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  @Override
  public final UserRepositoryImpl get() {
    throw null;
  }
}
