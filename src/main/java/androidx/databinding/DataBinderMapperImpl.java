/*
 * The package-private constructor registers one child mapper, and MergedDataBinderMapper searches
 * it on every lookup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it holds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elmerio.DataBinderMapperImpl());
    }
}
