/*
 * Data-binding mapper that maps no layouts of its own. collectDependencies hands lookups to two
 * other mappers, the base-adapters mapper and the obvaza.domain mapper, and both getDataBinder
 * overloads end by returning null.
 */
package obvaza.data;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout-id table with no entries. Any lookup in it misses, so neither getDataBinder overload
   * ever reaches its tag check.
   */
  public static final SparseIntArray layoutTagRequired;

  static {
    final SparseIntArray tempLayouts = new SparseIntArray(0);
    layoutTagRequired = tempLayouts;;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new obvaza.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key. With the empty table, a layoutId such as 5
    // yields 0, so the missing-tag exception is skipped.
    int localizedLayoutId = layoutTagRequired.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning on an empty array comes before views[0] is read, so no
    // ArrayIndexOutOfBoundsException is raised here.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTagRequired.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Layout-name table, created with no entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only BR entry, mapped to "_all".
      sKeys.put(0, "_all");
    }

  }
}
