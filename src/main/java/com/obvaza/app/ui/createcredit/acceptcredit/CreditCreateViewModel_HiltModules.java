package com.obvaza.app.ui.createcredit.acceptcredit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CreditCreateViewModel.class)
public final class CreditCreateViewModel_HiltModules {
  /**
   * Installed in every ViewModel component, with no bindings declared here.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Installed in the activity-retained component, with no provider methods declared here.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
