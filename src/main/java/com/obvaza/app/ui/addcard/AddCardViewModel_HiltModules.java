/*
 * Groups two Hilt modules for AddCardViewModel, both installed in ViewModelComponent; neither the
 * abstract BindsModule nor the final KeyModule declares any member.
 */
package com.obvaza.app.ui.addcard;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddCardViewModel.class
)
public final class AddCardViewModel_HiltModules {
  @InstallIn({ViewModelComponent.class})
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn({ViewModelComponent.class})
  @Module
  public static final class KeyModule {
  }
}
