/*
 * Stand-in for the Zendesk UI's ConversationCellState, which no registry here serves: the member
 * the app calls, under the name the shipped (minified) build uses. f is the cell's click action.
 */
package zendesk.ui.android.conversations.cell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationCellState {
  public final Function0<Unit> f;

  public ConversationCellState(Function0<Unit> f) {
    this.f = f;
  }
}
