package com.obvaza.app.ui.lockscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface LockScreenFragment_GeneratedInjector {
  /**
   * Called on the fragment's component from either onAttach overload.
   */
  void injectLockScreenFragment();
}
