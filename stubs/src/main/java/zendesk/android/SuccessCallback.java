/*
 * Stand-in for the Zendesk SDK's SuccessCallback (zendesk.android), which no registry here serves:
 * the callback that Zendesk.initialize calls with the ready instance.
 */
package zendesk.android;

public interface SuccessCallback<T> {
  void onSuccess(T value);
}
