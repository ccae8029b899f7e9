/*
 * Stand-in for the Datadog SDK's GlobalRum (v1 public API), which no registry here serves: the
 * one RUM monitor of the process, registered once.
 */
package com.datadog.android.rum;

import android.util.Log;
import java.util.concurrent.Callable;

public final class GlobalRum {
  private static RumMonitor monitor;

  private GlobalRum() {
  }

  /** Registers the provider's monitor unless one is registered already; true if it was. */
  public static synchronized boolean registerIfAbsent(Callable<RumMonitor> provider) {
    if (monitor != null) {
      Log.w("Datadog", "RumMonitor has already been registered");
      return false;
    }
    try {
      monitor = provider.call();
      return true;
    } catch (Exception e) {
      Log.w("Datadog", "Unable to register the RumMonitor", e);
      return false;
    }
  }

  public static synchronized boolean isRegistered() {
    return monitor != null;
  }

  public static synchronized RumMonitor get() {
    return monitor;
  }
}
