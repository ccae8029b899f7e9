/*
 * Stand-in for the Zendesk UI's BottomSheetView, which no registry here serves: the members the
 * app calls, under the names the shipped (minified) build uses. p is the sheet's current
 * rendering, whose a is its action; the sheet is a plain dialog here.
 */
package zendesk.ui.android.conversation.bottomsheet;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetView extends Dialog {
  public BottomSheetRendering p = new BottomSheetRendering(() -> kotlin.Unit.INSTANCE);

  public BottomSheetView(Context context) {
    super(context);
  }
}
