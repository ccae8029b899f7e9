/*
 * Stand-in for HMS Core's Status (com.huawei.hms.support.api.client), which no registry here
 * serves: the code and message of a failed call.
 */
package com.huawei.hms.support.api.client;

public final class Status {
  private final int statusCode;
  private final String statusMessage;

  public Status(int statusCode, String statusMessage) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getStatusMessage() {
    return statusMessage;
  }
}
