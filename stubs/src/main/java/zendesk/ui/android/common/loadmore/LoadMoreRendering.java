/*
 * Stand-in for the Zendesk UI's load-more rendering (no registry here serves it): a holds the
 * retry action the view runs when tapped.
 */
package zendesk.ui.android.common.loadmore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreRendering {
  public final Function0<Unit> a;

  public LoadMoreRendering(Function0<Unit> a) {
    this.a = a;
  }
}
