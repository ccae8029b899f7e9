/*
 * NetworkModule provider factory for NotificationApi, requested through get(); the empty qualifier
 * and scope metadata mark this binding unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.NotificationApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_NotificationApiFactory implements Factory<NotificationApi> {
  @Override
  public final NotificationApi get() {
    throw null;
  }
}
