/*
 * Stand-in for the Zendesk UI's bottom-sheet rendering (no registry here serves it): a holds the
 * action the sheet's button runs.
 */
package zendesk.ui.android.conversation.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetRendering {
  public final Function0<Unit> a;

  public BottomSheetRendering(Function0<Unit> a) {
    this.a = a;
  }
}
