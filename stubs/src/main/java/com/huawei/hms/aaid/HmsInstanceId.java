/*
 * Stand-in for HMS Core's HmsInstanceId (com.huawei.hms.aaid), which no registry here serves:
 * the push token request. A token comes from HMS Core, which no device here has, so getToken
 * fails as it does on a device without HMS Core.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class HmsInstanceId {
  /** HMS Core's code for a missing HMS Core service. */
  private static final int SERVICE_MISSING = 1;

  private HmsInstanceId() {
  }

  public static HmsInstanceId getInstance(Context context) {
    return new HmsInstanceId();
  }

  public String getToken(String appId, String scope) throws ApiException {
    throw new ApiException(new Status(SERVICE_MISSING, "HMS Core is not available"));
  }
}
