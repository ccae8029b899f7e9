package com.obvaza.app.di

import com.datadog.android.log.Logger
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Dagger factory providing the Datadog [Logger], which sends logs both to Datadog and to logcat.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AppModule_LoggerDogFactory : Factory<Logger> {
  /**
   * Builds a new Logger on every call; this factory keeps no instance.
   */
  override fun get(): Logger = loggerDog()

  companion object {
    // JvmStatic exposes loggerDog() as a static method to Java callers.
    @JvmStatic
    fun loggerDog(): Logger = Logger.Builder()
      .setNetworkInfoEnabled(true)
      .setLogcatLogsEnabled(true)
      .setDatadogLogsEnabled(true)
      .setBundleWithTraceEnabled(true)
      .setLoggerName("dataDogHuawei")
      .build()
  }

  class InstanceHolder
}
