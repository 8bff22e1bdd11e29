package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands over to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valdavo.timelist.DataBinderMapperImpl());
  }
}
