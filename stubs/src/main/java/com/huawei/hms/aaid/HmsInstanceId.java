/*
 * Stand-in for HMS Core's HmsInstanceId (com.huawei.hms.aaid), which no registry here serves:
 * the push token request. It stands for a device whose HMS Core hands out a push token, so the
 * code after getToken runs; the token is one per process, as HMS Core keeps one per app install.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import com.huawei.hms.common.ApiException;
import java.util.UUID;

public class HmsInstanceId {
  /** This install's push token. */
  private static final String TOKEN = "hms-" + UUID.randomUUID().toString().replace("-", "");

  private HmsInstanceId() {
  }

  public static HmsInstanceId getInstance(Context context) {
    return new HmsInstanceId();
  }

  public String getToken(String appId, String scope) throws ApiException {
    return TOKEN;
  }
}
