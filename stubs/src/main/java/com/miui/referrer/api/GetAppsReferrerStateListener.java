/*
 * Stand-in for the listener of Xiaomi's GetApps install referrer library, which no registry here
 * serves. AppsFlyer, which the app initializes, has a class implementing it, and the JVM must find
 * the interface to load that class; AppsFlyer then looks for the library's client, which is not
 * here, and goes on without a GetApps referrer, as on a device without the GetApps store.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
  void onGetAppsReferrerSetupFinished(int responseCode);

  void onGetAppsServiceDisconnected();
}
