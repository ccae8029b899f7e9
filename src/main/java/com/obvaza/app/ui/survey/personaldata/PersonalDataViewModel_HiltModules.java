/*
 * Holds two empty Dagger modules, both installed in Hilt's ViewModelComponent and tied to
 * PersonalDataViewModel, so neither adds any binding.
 */
package com.obvaza.app.ui.survey.personaldata;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PersonalDataViewModel.class
)
public final class PersonalDataViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Has no methods, so installing it puts nothing into the ViewModel component's graph.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
