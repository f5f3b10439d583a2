package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads under this name. A Gradle build generates it; here it is written
 * out: the app's mapper, joined with the ones it collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenlator.DataBinderMapperImpl());
    }
}
