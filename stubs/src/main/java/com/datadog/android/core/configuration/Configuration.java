/*
 * Stand-in for the Datadog SDK's Configuration and its Builder (v1 public API), which no registry
 * here serves: the features, site and RUM tracking that the app sets.
 */
package com.datadog.android.core.configuration;

import com.datadog.android.DatadogSite;
import com.datadog.android.rum.tracking.ViewTrackingStrategy;

public final class Configuration {
  public final boolean rumEnabled;
  public final DatadogSite site;
  public final boolean trackInteractions;
  public final boolean trackLongTasks;
  public final ViewTrackingStrategy viewTrackingStrategy;

  Configuration(Builder builder) {
    this.rumEnabled = builder.rumEnabled;
    this.site = builder.site;
    this.trackInteractions = builder.trackInteractions;
    this.trackLongTasks = builder.trackLongTasks;
    this.viewTrackingStrategy = builder.viewTrackingStrategy;
  }

  public static final class Builder {
    private final boolean rumEnabled;
    private DatadogSite site = DatadogSite.US1;
    private boolean trackInteractions;
    private boolean trackLongTasks;
    private ViewTrackingStrategy viewTrackingStrategy;

    /**
     * Only rumEnabled is kept. The logs, traces and crash-report flags are ignored here, whereas
     * the SDK's builder turns those features on or off from them.
     */
    public Builder(boolean logsEnabled, boolean tracesEnabled, boolean crashReportsEnabled,
        boolean rumEnabled) {
      this.rumEnabled = rumEnabled;
    }

    public Builder useSite(DatadogSite site) {
      this.site = site;
      return this;
    }

    public Builder trackInteractions() {
      trackInteractions = true;
      return this;
    }

    public Builder trackLongTasks() {
      trackLongTasks = true;
      return this;
    }

    public Builder useViewTrackingStrategy(ViewTrackingStrategy strategy) {
      viewTrackingStrategy = strategy;
      return this;
    }

    public Configuration build() {
      return new Configuration(this);
    }
  }
}
