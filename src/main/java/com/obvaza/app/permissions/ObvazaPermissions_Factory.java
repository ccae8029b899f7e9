package com.obvaza.app.permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObvazaPermissions_Factory implements Factory<ObvazaPermissions> {
  /**
   * get() throws a NullPointerException instead of returning a ObvazaPermissions.
   */
  @Override
  public final ObvazaPermissions get() {
    throw null;
  }
}
