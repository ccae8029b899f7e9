/*
 * Stand-in for the Zendesk SDK's entry point (zendesk.android.Zendesk), which no registry here
 * serves: initialize and the shared instance with its messaging. There is no Zendesk service
 * here: initialize refuses a blank channel key, as the SDK does, and otherwise builds the
 * messaging from the given factory; before that, instance holds one whose messaging shows nothing.
 */
package zendesk.android;

import android.content.Context;
import zendesk.android.messaging.Messaging;
import zendesk.android.messaging.MessagingFactory;

public final class Zendesk {
  /** The instance that initialize built, or a not-initialized one. */
  public static Zendesk instance = new Zendesk(MessagingFactory.NOT_INITIALIZED);

  private final Messaging messaging;

  private Zendesk(Messaging messaging) {
    this.messaging = messaging;
  }

  public Messaging getMessaging() {
    return messaging;
  }

  public static void initialize(Context context, String channelKey,
      SuccessCallback<Zendesk> successCallback, FailureCallback<Throwable> failureCallback,
      MessagingFactory messagingFactory) {
    if (channelKey == null || channelKey.trim().isEmpty()) {
      failureCallback.onFailure(new IllegalArgumentException("Invalid channel key"));
      return;
    }
    instance = new Zendesk(messagingFactory.create(context.getApplicationContext()));
    successCallback.onSuccess(instance);
  }
}
