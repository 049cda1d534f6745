/*
 * Merges the data-binding library's mapper with the app's own one, so layout lookups consult both.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name (the Android Gradle plugin generates it in a Gradle
 * build): the base-adapters mapper and the app's own layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.ixnora.of.couple.moony.DataBinderMapperImpl());
  }
}
