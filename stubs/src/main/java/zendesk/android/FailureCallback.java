/*
 * Stand-in for the Zendesk SDK's FailureCallback (zendesk.android), which no registry here serves:
 * the callback that Zendesk.initialize calls when it can't start.
 */
package zendesk.android;

public interface FailureCallback<E> {
  void onFailure(E error);
}
