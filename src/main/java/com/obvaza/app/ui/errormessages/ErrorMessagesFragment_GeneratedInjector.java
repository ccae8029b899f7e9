package com.obvaza.app.ui.errormessages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component. onAttach casts the fragment's component to this type and
 * calls inject at most once per instance.
 */
@OriginatingElement(
    topLevelClass = ErrorMessagesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ErrorMessagesFragment_GeneratedInjector {
  void injectErrorMessagesFragment(ErrorMessagesFragment errorMessagesFragment);
}
