/*
 * Stand-in for the DataBinderMapperImpl that the data binding compiler generates into the app's
 * androidx.databinding package: the merged mapper of the app (com.obvaza.app) and the mappers it
 * collects. The app's mapper is added by its package, as the runtime adds feature mappers.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.obvaza.app");
  }
}
