/*
 * Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding:databinding-runtime
 * is not served here): the base of the generated DataBinderMapperImpl classes.
 */
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  public int getLayoutId(String tag) {
    return 0;
  }

  public String convertBrIdToString(int id) {
    return null;
  }

  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
