/*
 * Holds two empty Hilt modules linked to PreApprovedLoanViewModel. KeyModule is installed in the
 * singleton component, and BindsModule is installed in the activity-retained component.
 */
package com.obvaza.app.ui.preapprovedcredit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PreApprovedLoanViewModel.class
)
public final class PreApprovedLoanViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
