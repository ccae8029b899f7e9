package com.obvaza.app.ui.main;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class MainViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
