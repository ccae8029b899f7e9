/*
 * Declares the Hilt entry point on the fragment component that fills in BlackListFragment's
 * injected members once it has attached.
 */
package com.obvaza.app.ui.blacklist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BlackListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BlackListFragment_GeneratedInjector {
  void injectBlackListFragment(BlackListFragment blackListFragment);
}
