/*
 * Holds Hilt modules tied by OriginatingElement to NotificationsViewModel, split between the
 * ViewModel scope and the application-wide singleton scope.
 */
package com.obvaza.app.ui.notifications;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Two empty modules: BindsModule is installed in ViewModelComponent and KeyModule in
 * SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = NotificationsViewModel.class
)
public final class NotificationsViewModel_HiltModules {
  /**
   * A binding placed here would be visible only within a ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * A binding placed here would be available application-wide, beyond any single ViewModel.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
