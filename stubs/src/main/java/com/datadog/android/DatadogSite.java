/*
 * Stand-in for the Datadog SDK's DatadogSite (v1 public API), which no registry here serves: the
 * Datadog sites that data can be sent to.
 */
package com.datadog.android;

public enum DatadogSite {
  US1,
  US3,
  US5,
  EU1,
  AP1,
  US1_FED
}
