/*
 * Dagger factory for the Logger binding; get() builds a new LoggerImpl on each call and keeps no
 * instance, so callers never share one.
 */
package com.obvaza.app.di;

import com.obvaza.app.logger.LoggerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_LoggerFactory implements Factory<Logger> {
  @Override
  public final Logger get() {
    return new LoggerImpl();
  }

  public static final class InstanceHolder {
  }
}
