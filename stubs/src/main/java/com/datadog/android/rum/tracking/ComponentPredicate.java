/*
 * Stand-in for the Datadog SDK's ComponentPredicate (v1 public API), which no registry here
 * serves: which components are tracked as RUM views, and under which name.
 */
package com.datadog.android.rum.tracking;

public interface ComponentPredicate<T> {
  boolean accept(T component);

  /** The view name to report, or null for the component's class name. */
  String getViewName(T component);
}
