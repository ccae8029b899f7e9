/*
 * Holds the two Hilt modules tied to CreditCreateViewModel. BindsModule is installed in the
 * singleton component and KeyModule in the view model component, and neither declares any bindings
 * here.
 */
package com.obvaza.app.ui.createcredit.acceptcredit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = CreditCreateViewModel.class)
public final class CreditCreateViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
