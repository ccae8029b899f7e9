/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no registry here serves:
 * the service that receives pushes and new registration tokens. There is no Firebase connection
 * here, so nothing calls it but its own callers (tests).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }
}
