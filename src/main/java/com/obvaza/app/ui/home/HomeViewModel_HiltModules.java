/*
 * Groups two Dagger modules for HomeViewModel: BindsModule, which is abstract and installed in
 * ViewModelComponent, and KeyModule, which is installed in SingletonComponent; neither declares
 * any member.
 */
package com.obvaza.app.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
