package android.databinding;

/** The app-level mapper that DataBindingUtil loads; the data binding compiler normally writes it. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dallatro.DataBinderMapperImpl());
  }
}
