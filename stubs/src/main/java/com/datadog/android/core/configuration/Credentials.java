/*
 * Stand-in for the Datadog SDK's Credentials (v1 public API), which no registry here serves: the
 * client token, environment, variant and RUM application id that Datadog.initialize takes.
 */
package com.datadog.android.core.configuration;

public final class Credentials {
  public static final String NO_VARIANT = "";

  public final String clientToken;
  public final String envName;
  public final String variant;
  public final String rumApplicationId;

  public Credentials(String clientToken, String envName, String variant, String rumApplicationId) {
    this.clientToken = clientToken;
    this.envName = envName;
    this.variant = variant;
    this.rumApplicationId = rumApplicationId;
  }
}
