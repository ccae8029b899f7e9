/*
 * Dagger factory binding for NotificationsRepositoryImpl; the empty qualifier and scope metadata
 * mark an unqualified, unscoped binding that components request through get().
 */
package obvaza.data.repositories.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  @Override
  public final NotificationsRepositoryImpl get() {
    throw null;
  }
}
