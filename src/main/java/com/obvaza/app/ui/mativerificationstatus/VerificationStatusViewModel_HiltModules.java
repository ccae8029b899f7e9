/*
 * Holds two empty Dagger modules for VerificationStatusViewModel, each installed in the view model
 * component so they last as long as a view model. OriginatingElement ties the holder back to that
 * view model class.
 */
package com.obvaza.app.ui.mativerificationstatus;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VerificationStatusViewModel.class
)
public final class VerificationStatusViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
