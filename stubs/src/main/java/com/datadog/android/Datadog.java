/*
 * Stand-in for the Datadog SDK's entry point (v1 public API), which no registry here serves:
 * initialize once, and the user and verbosity settings. Nothing is sent anywhere: the stand-in
 * keeps what it is given. A second initialize keeps the first set-up, as the SDK does.
 */
package com.datadog.android;

import android.content.Context;
import android.util.Log;
import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;
import java.util.Map;

public final class Datadog {
  private static Credentials credentials;
  private static Configuration configuration;
  private static TrackingConsent trackingConsent;
  private static int verbosity = Integer.MAX_VALUE;
  private static String userId;

  private Datadog() {
  }

  public static synchronized void initialize(Context context, Credentials credentials,
      Configuration configuration, TrackingConsent trackingConsent) {
    if (Datadog.credentials != null) {
      Log.w("Datadog", "The Datadog library has already been initialized.");
      return;
    }
    Datadog.credentials = credentials;
    Datadog.configuration = configuration;
    Datadog.trackingConsent = trackingConsent;
  }

  public static synchronized boolean isInitialized() {
    return credentials != null;
  }

  public static void setUserInfo(String id, String name, String email, Map<String, Object> extraInfo) {
    userId = id;
  }

  public static void setVerbosity(int level) {
    verbosity = level;
  }

  /** The set-up of initialize, which the stand-in's RUM monitor builder reads; null before it. */
  public static synchronized Credentials credentials() {
    return credentials;
  }

  public static synchronized Configuration configuration() {
    return configuration;
  }
}
