/*
 * Declares an entry point installed in FragmentComponent; the fragment component implements it so
 * Hilt_BottomSheetNPS can cast to it and inject a BottomSheetNPS.
 */
package com.obvaza.app.ui.netpromoterscore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BottomSheetNPS.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BottomSheetNPS_GeneratedInjector {
  void injectBottomSheetNPS(BottomSheetNPS bottomSheetNPS);
}
