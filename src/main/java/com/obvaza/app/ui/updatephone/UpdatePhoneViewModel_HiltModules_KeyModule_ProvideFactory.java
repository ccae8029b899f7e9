/*
 * Returns the fully qualified UpdatePhoneViewModel class name as a string, the key Hilt uses to
 * recognise this view model when it is requested.
 */
package com.obvaza.app.ui.updatephone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.updatephone.UpdatePhoneViewModel";
  }

  public static final class InstanceHolder {
  }
}
