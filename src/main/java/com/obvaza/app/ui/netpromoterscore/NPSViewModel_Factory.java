/*
 * Declares NPSViewModel_Factory as the Dagger Factory binding for NPSViewModel; a component asks
 * it for instances through get(), its only method.
 */
package com.obvaza.app.ui.netpromoterscore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NPSViewModel_Factory implements Factory<NPSViewModel> {
  @Override
  public final NPSViewModel get() {
    throw null;
  }
}
