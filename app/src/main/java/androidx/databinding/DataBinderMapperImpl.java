/*
 * Registers a single module mapper; layouts that mapper does not know are looked up through
 * MergedDataBinderMapper's collected library mappers.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name. It asks the app module's
 * mapper, and that one hands other layouts on to the library mappers it collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvarix.fourping.DataBinderMapperImpl());
  }
}
