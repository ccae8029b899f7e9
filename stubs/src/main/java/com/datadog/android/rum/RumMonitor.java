/*
 * Stand-in for the Datadog SDK's RumMonitor and its Builder (v1 public API), which no registry
 * here serves. As in the SDK, the builder gives a monitor that records nothing (a no-op one) when
 * Datadog is not initialized, RUM is off or the RUM application id is blank; nothing is sent
 * anywhere in any case, so the monitor only says which of the two it is.
 */
package com.datadog.android.rum;

import android.util.Log;
import com.datadog.android.Datadog;
import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;

public interface RumMonitor {
  /** Whether this monitor would report RUM events (false for the no-op monitor). */
  boolean isActive();

  final class Builder {
    public RumMonitor build() {
      Credentials credentials = Datadog.credentials();
      Configuration configuration = Datadog.configuration();
      if (credentials == null || !configuration.rumEnabled) {
        Log.e("Datadog", "You're trying to create a RumMonitor instance, but the SDK was not"
            + " initialized or RUM feature was disabled in your Configuration.");
        return () -> false;
      }
      if (credentials.rumApplicationId == null || credentials.rumApplicationId.trim().isEmpty()) {
        Log.e("Datadog", "You're trying to create a RumMonitor instance, but the RUM application"
            + " id was null or empty. No RUM data will be sent.");
        return () -> false;
      }
      return () -> true;
    }
  }
}
