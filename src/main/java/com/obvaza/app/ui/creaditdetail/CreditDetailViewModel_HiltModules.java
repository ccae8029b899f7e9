/*
 * Holds two empty Hilt modules, both installed in the ViewModel component and tied to
 * CreditDetailViewModel by the originating-element annotation.
 */
package com.obvaza.app.ui.creaditdetail;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CreditDetailViewModel.class)
public final class CreditDetailViewModel_HiltModules {
  /**
   * Installed in each ViewModel component and declares no bindings here.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Declares no provider methods, and is installed in the ViewModel component like the binds
   * module above.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
