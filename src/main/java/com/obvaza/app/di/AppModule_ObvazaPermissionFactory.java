package com.obvaza.app.di;

import com.obvaza.app.permissions.ObvazaPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ObvazaPermissionFactory implements Factory<ObvazaPermissions> {
  /**
   * Factory for ObvazaPermissions. get() throws a NullPointerException instead of returning an
   * instance.
   */
  @Override
  public final ObvazaPermissions get() {
    throw null;
  }
}
