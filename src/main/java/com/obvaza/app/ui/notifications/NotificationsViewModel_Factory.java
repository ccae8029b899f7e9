/*
 * Declares NotificationsViewModel_Factory as the Dagger Factory binding for
 * NotificationsViewModel; a component asks it for instances through get(), its only method.
 */
package com.obvaza.app.ui.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  @Override
  public final NotificationsViewModel get() {
    throw null;
  }
}
