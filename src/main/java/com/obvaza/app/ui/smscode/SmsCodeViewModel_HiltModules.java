/*
 * Pairs a Dagger module installed in ViewModelComponent with one installed in SingletonComponent,
 * both tied to SmsCodeViewModel through OriginatingElement for Dagger's processing.
 */
package com.obvaza.app.ui.smscode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SmsCodeViewModel.class
)
public final class SmsCodeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
