package com.obvaza.app.ui.updatephone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The entry point generated for the Hilt base class {@link com.obvaza.app.ui.updatephone.Hilt_UpdatePhoneFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UpdatePhoneFragment.class
)
public interface UpdatePhoneFragment_GeneratedInjector {
  /**
   * Called once by Hilt_UpdatePhoneFragment on first attach, after its component is cast to this
   * interface.
   */
  void injectUpdatePhoneFragment(UpdatePhoneFragment updatePhoneFragment);
}
