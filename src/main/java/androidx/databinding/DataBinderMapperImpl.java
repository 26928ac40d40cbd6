/*
 * Registers the app package's mapper by its class-name prefix in the merged mapper, so layouts
 * from that package resolve to their bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It adds the app's mapper,
 * com.calculator.converter.fast.DataBinderMapperImpl (named by its package), and through it the
 * library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.calculator.converter.fast");
    }
}
