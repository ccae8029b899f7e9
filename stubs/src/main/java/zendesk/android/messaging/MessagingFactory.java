/*
 * Stand-in for the Zendesk SDK's MessagingFactory (zendesk.android.messaging), which no registry
 * here serves: what Zendesk.initialize builds the messaging with.
 */
package zendesk.android.messaging;

import android.content.Context;
import android.util.Log;

public interface MessagingFactory {
  Messaging create(Context context);

  /** The messaging of an SDK that was not initialized: it shows nothing and counts nothing. */
  Messaging NOT_INITIALIZED = new Messaging() {
    @Override
    public void showMessaging(Context context) {
      Log.e("Zendesk", "Zendesk is not initialized: messaging can't be shown");
    }

    @Override
    public int getUnreadMessageCount() {
      return 0;
    }
  };
}
