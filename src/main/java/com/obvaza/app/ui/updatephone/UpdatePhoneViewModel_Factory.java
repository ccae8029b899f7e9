/*
 * Dagger factory type declared for UpdatePhoneViewModel, carrying empty scope and qualifier
 * metadata, so the binding has no scope and no qualifier.
 */
package com.obvaza.app.ui.updatephone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePhoneViewModel_Factory implements Factory<UpdatePhoneViewModel> {
  @Override
  public final UpdatePhoneViewModel get() {
    throw null;
  }
}
