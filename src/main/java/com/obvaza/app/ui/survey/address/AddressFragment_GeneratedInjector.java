/*
 * Entry point installed in FragmentComponent; Hilt_AddressFragment calls its single method to
 * inject an AddressFragment.
 */
package com.obvaza.app.ui.survey.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddressFragment.class
)
public interface AddressFragment_GeneratedInjector {
    void injectAddressFragment(AddressFragment addressFragment);
}
