package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, which the data binding compiler generates in each app:
 * it hands on to the app's own mapper and, through it, to the mappers of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenlator.DataBinderMapperImpl());
  }
}
