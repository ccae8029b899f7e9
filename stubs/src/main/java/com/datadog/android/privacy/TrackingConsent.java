/*
 * Stand-in for the Datadog SDK's TrackingConsent (v1 public API), which no registry here serves.
 */
package com.datadog.android.privacy;

public enum TrackingConsent {
  GRANTED,
  NOT_GRANTED,
  PENDING
}
