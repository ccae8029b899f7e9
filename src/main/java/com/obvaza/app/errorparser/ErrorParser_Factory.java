/*
 * Dagger factory for ErrorParser; get() builds a new ErrorParser with the no-argument constructor
 * on every call, without caching.
 */
package com.obvaza.app.errorparser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorParser_Factory implements Factory<ErrorParser> {
  @Override
  public final ErrorParser get() {
    return new ErrorParser();
  }

  public static final class InstanceHolder {
  }
}
