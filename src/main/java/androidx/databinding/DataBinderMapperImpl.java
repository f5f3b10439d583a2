package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, which the data binding compiler generates in each app:
 * it hands on to the app's own mapper (named by its package, as addMapper(String) takes it) and, through it, to the mappers of its libraries. The app's
 * mapper is named, as the library does for a feature module's, so that it is loaded when a layout
 * is first looked up and the binding classes do not need it to build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fenlator");
  }
}
