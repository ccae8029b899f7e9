/*
 * Dagger factory binding for ServiceInterceptor; its empty qualifier and scope metadata mark an
 * unqualified, unscoped binding requested through get().
 */
package obvaza.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceInterceptor_Factory implements Factory<ServiceInterceptor> {
  @Override
  public final ServiceInterceptor get() {
    throw null;
  }
}
