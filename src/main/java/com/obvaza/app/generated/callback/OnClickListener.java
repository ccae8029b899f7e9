/*
 * Adapts view clicks to Listener: onClick ignores the clicked view and calls onAction, so a null
 * listener fails on the first click.
 */
package com.obvaza.app.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  public final Listener listener;

  public OnClickListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(android.view.View view) {
    listener.onAction();
  }

  public interface Listener {
    void onAction();
  }
}
