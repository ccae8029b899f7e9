/*
 * Dagger factory binding for CoroutineDispatchers; its empty qualifier and scope metadata mark an
 * unqualified, unscoped binding requested through get().
 */
package obvaza.domain.coroutine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoroutineDispatchers_Factory implements Factory<CoroutineDispatchers> {
  @Override
  public final CoroutineDispatchers get() {
    throw null;
  }
}
