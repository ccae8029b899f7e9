/*
 * Stand-in for the Datadog SDK's ViewTrackingStrategy (v1 public API), which no registry here
 * serves: how RUM views are found.
 */
package com.datadog.android.rum.tracking;

public interface ViewTrackingStrategy {
}
