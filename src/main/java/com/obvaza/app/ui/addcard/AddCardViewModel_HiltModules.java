package com.obvaza.app.ui.addcard;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for AddCardViewModel. BindsModule is installed in ViewModelComponent and
 * KeyModule in ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = AddCardViewModel.class
)
public final class AddCardViewModel_HiltModules {
  @InstallIn({ViewModelComponent.class})
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn({ActivityRetainedComponent.class})
  @Module
  public static final class KeyModule {
  }
}
