/*
 * Stand-in for the data binding runtime's MergedDataBinderMapper (not served here): asks each
 * added mapper, and the mappers each one collects as dependencies, in turn. Feature mappers named
 * by package are loaded by reflection the first time no added mapper knows a layout.
 */
package androidx.databinding;

import android.view.View;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergedDataBinderMapper extends DataBinderMapper {
  private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
  private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
  private final List<String> mFeatureBindingMappers = new CopyOnWriteArrayList<>();

  public void addMapper(DataBinderMapper mapper) {
    Class<? extends DataBinderMapper> mapperClass = mapper.getClass();
    if (mExistingMappers.add(mapperClass)) {
      mMappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  protected void addMapper(String featureMapper) {
    mFeatureBindingMappers.add(featureMapper + ".DataBinderMapperImpl");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    if (loadFeatures()) {
      return getDataBinder(bindingComponent, view, layoutId);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    if (loadFeatures()) {
      return getDataBinder(bindingComponent, view, layoutId);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      int result = mapper.getLayoutId(tag);
      if (result != 0) {
        return result;
      }
    }
    if (loadFeatures()) {
      return getLayoutId(tag);
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mMappers) {
      String result = mapper.convertBrIdToString(id);
      if (result != null) {
        return result;
      }
    }
    if (loadFeatures()) {
      return convertBrIdToString(id);
    }
    return null;
  }

  private boolean loadFeatures() {
    boolean foundFeature = false;
    for (String mapper : mFeatureBindingMappers) {
      try {
        Class<?> aClass = Class.forName(mapper);
        if (DataBinderMapper.class.isAssignableFrom(aClass)) {
          addMapper((DataBinderMapper) aClass.getDeclaredConstructor().newInstance());
          mFeatureBindingMappers.remove(mapper);
          foundFeature = true;
        }
      } catch (ClassNotFoundException e) {
        // the feature is not installed
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("unable to add feature mapper for " + mapper, e);
      }
    }
    return foundFeature;
  }
}
