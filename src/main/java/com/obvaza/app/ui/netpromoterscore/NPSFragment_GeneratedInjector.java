/*
 * Declares a FragmentComponent entry point whose method Hilt_NPSFragment calls to inject an
 * NPSFragment.
 */
package com.obvaza.app.ui.netpromoterscore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPSFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NPSFragment_GeneratedInjector {
  void injectNPSFragment(NPSFragment nPSFragment);
}
