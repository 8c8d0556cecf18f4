package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil of data binding 1.3.1 creates with {@code new DataBinderMapper()}.
 * The app's layouts are mapped by its subclass {@link DataBinderMapperImpl}, so a plain instance
 * answers every call through one DataBinderMapperImpl.
 */
class DataBinderMapper {
  /** The app's minSdkVersion; ViewDataBinding reads it to decide whether views hold bindings by tag id. */
  static final int TARGET_MIN_SDK = 21;

  private final DataBinderMapper mapper;

  public DataBinderMapper() {
    // DataBinderMapperImpl's own constructor comes through here too; only the plain instance needs
    // a delegate.
    mapper = getClass() == DataBinderMapper.class ? new DataBinderMapperImpl() : null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    return mapper.getDataBinder(bindingComponent, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return mapper.getDataBinder(bindingComponent, views, layoutId);
  }

  public int getLayoutId(String tag) {
    return mapper.getLayoutId(tag);
  }

  public String convertBrIdToString(int localId) {
    return mapper.convertBrIdToString(localId);
  }
}
