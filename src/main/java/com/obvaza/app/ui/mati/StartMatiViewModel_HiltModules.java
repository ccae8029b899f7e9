/*
 * Holds two empty Dagger modules for StartMatiViewModel, both installed in the view model
 * component so they live per view model. OriginatingElement links the holder to that view model
 * class.
 */
package com.obvaza.app.ui.mati;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StartMatiViewModel.class
)
public final class StartMatiViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
