/*
 * Holds two Dagger modules for UpdatePhoneViewModel, both installed in Hilt's ViewModelComponent
 * and both declaring no bindings.
 */
package com.obvaza.app.ui.updatephone;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Records UpdatePhoneViewModel as the top-level class these modules belong to, through Hilt's
 * OriginatingElement annotation.
 */
@OriginatingElement(
    topLevelClass = UpdatePhoneViewModel.class
)
public final class UpdatePhoneViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
