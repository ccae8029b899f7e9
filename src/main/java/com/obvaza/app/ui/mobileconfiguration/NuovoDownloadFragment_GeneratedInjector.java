/*
 * Declares an entry point installed in Hilt's FragmentComponent, so that component exposes
 * injectNuovoDownloadFragment, which fills the dependencies of the NuovoDownloadFragment instance
 * passed in.
 */
package com.obvaza.app.ui.mobileconfiguration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NuovoDownloadFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NuovoDownloadFragment_GeneratedInjector {
  void injectNuovoDownloadFragment(NuovoDownloadFragment nuovoDownloadFragment);
}
