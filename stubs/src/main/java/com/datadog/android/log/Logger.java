/*
 * Stand-in for the Datadog Android SDK's Logger, which no registry here serves: the members that
 * the app calls. Nothing is sent anywhere; each message goes to android.util.Log under the
 * logger's name when logcat logs are on.
 */
package com.datadog.android.log;

import android.util.Log;

public class Logger {
  private final String name;
  private final boolean logcatLogsEnabled;

  Logger(String name, boolean logcatLogsEnabled) {
    this.name = name;
    this.logcatLogsEnabled = logcatLogsEnabled;
  }

  public void i(String message) {
    if (logcatLogsEnabled) {
      Log.i(name, message);
    }
  }

  public void e(String message, Throwable throwable) {
    if (logcatLogsEnabled) {
      Log.e(name, message, throwable);
    }
  }

  public static class Builder {
    private String loggerName = "Datadog";
    private boolean logcatLogsEnabled = true;

    public Builder setNetworkInfoEnabled(boolean enabled) {
      return this;
    }

    public Builder setLogcatLogsEnabled(boolean enabled) {
      logcatLogsEnabled = enabled;
      return this;
    }

    public Builder setDatadogLogsEnabled(boolean enabled) {
      return this;
    }

    public Builder setBundleWithTraceEnabled(boolean enabled) {
      return this;
    }

    public Builder setLoggerName(String name) {
      loggerName = name;
      return this;
    }

    public Logger build() {
      return new Logger(loggerName, logcatLogsEnabled);
    }
  }
}
