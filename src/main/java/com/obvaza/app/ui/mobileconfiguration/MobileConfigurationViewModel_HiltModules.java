/*
 * Holds two empty Dagger modules for MobileConfigurationViewModel, both installed in the view
 * model component so they live as long as a view model. OriginatingElement links this holder back
 * to that view model class.
 */
package com.obvaza.app.ui.mobileconfiguration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MobileConfigurationViewModel.class
)
public final class MobileConfigurationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
