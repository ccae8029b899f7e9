/*
 * Stand-in for the Zendesk SDK's Messaging (zendesk.android.messaging), which no registry here
 * serves: the members that the app calls.
 */
package zendesk.android.messaging;

import android.content.Context;

public interface Messaging {
  /** Opens the conversation screen. */
  void showMessaging(Context context);

  /** The number of messages the user has not read yet. */
  int getUnreadMessageCount();
}
