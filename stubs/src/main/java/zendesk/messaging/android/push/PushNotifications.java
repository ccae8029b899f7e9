/*
 * Stand-in for the Zendesk messaging SDK's PushNotifications, which no registry here serves: the
 * members that the app calls. A push belongs to messaging when its data carries the
 * "smoochNotification" key that messaging pushes have; the stand-in keeps the token and the small
 * icon, and logs the pushes it is asked to show, as there is no conversation to open here.
 */
package zendesk.messaging.android.push;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class PushNotifications {
  private static String pushNotificationToken;
  private static Integer notificationSmallIconId;

  private PushNotifications() {
  }

  public static PushResponsibility shouldBeDisplayed(Map<String, String> messageData) {
    return messageData.containsKey("smoochNotification")
        ? PushResponsibility.MESSAGING_SHOULD_DISPLAY
        : PushResponsibility.NOT_FROM_MESSAGING;
  }

  public static void displayNotification(Context context, Map<String, String> messageData) {
    Log.i("Zendesk", "Messaging push (icon " + notificationSmallIconId + "): " + messageData);
  }

  public static void setNotificationSmallIconId(Integer smallIconId) {
    notificationSmallIconId = smallIconId;
  }

  public static void updatePushNotificationToken(String pushNotificationToken) {
    PushNotifications.pushNotificationToken = pushNotificationToken;
  }
}
