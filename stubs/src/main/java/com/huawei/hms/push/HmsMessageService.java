/*
 * Stand-in for Huawei Push Kit's HmsMessageService, which no registry here serves: the service
 * that receives pushes and new tokens. There is no HMS Core here, so nothing calls it but its own
 * callers (tests).
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
