package com.obvaza.app.ui.lockscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface LockScreenActivity_GeneratedInjector {
  /**
   * Called on the activity's component after the cast in the context listener.
   */
  void injectLockScreenActivity();
}
