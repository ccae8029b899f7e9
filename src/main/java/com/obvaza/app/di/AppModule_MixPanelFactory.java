/*
 * Dagger factory for the MixpanelAPI binding; get() never returns an instance, since throw null
 * raises a NullPointerException on each call.
 */
package com.obvaza.app.di;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_MixPanelFactory implements Factory<MixpanelAPI> {
  @Override
  public final MixpanelAPI get() {
    throw null;
  }
}
