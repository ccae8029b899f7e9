/*
 * Stand-in for the data binding runtime's ViewDataBinding (not served here): the base of the
 * generated binding classes, holding the root view.
 */
package androidx.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private final View root;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
