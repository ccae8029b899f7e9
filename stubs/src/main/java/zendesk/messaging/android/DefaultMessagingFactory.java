/*
 * Stand-in for the Zendesk messaging SDK's DefaultMessagingFactory, which no registry here serves.
 * There is no Zendesk conversation service here: the messaging it makes has no conversation, so
 * it counts no unread message, and opening it only says so in the log.
 */
package zendesk.messaging.android;

import android.content.Context;
import android.util.Log;
import zendesk.android.messaging.Messaging;
import zendesk.android.messaging.MessagingFactory;

public final class DefaultMessagingFactory implements MessagingFactory {
  @Override
  public Messaging create(Context context) {
    return new Messaging() {
      @Override
      public void showMessaging(Context context) {
        Log.i("Zendesk", "No Zendesk conversation service here: messaging not shown");
      }

      @Override
      public int getUnreadMessageCount() {
        return 0;
      }
    };
  }
}
