/*
 * Stand-in for the Zendesk UI's LoadMoreView, which no registry here serves: the members the app
 * calls, under the names the shipped (minified) build uses. e is the view's current rendering,
 * whose a is its retry action.
 */
package zendesk.ui.android.common.loadmore;

import android.content.Context;
import android.widget.FrameLayout;

public class LoadMoreView extends FrameLayout {
  public LoadMoreRendering e = new LoadMoreRendering(() -> kotlin.Unit.INSTANCE);

  public LoadMoreView(Context context) {
    super(context);
  }
}
