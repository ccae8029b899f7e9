package com.obvaza.app.ui.addcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Bound into FragmentComponent. The fragment casts its component to this interface, so the
 * component must implement it.
 */
@OriginatingElement(
    topLevelClass = ErrorCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ErrorCardFragment_GeneratedInjector {
  void injectErrorCardFragment(ErrorCardFragment errorCardFragment);
}
