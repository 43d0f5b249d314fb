/*
 * Registers the app module's own mapper with the merged mapper, so layout and binding lookups from
 * the data-binding runtime reach the app's bindings.
 */
package androidx.databinding;

/**
 * Joins the data-binding runtime to this app's mapper (a data-binding build generates this class; no
 * generator runs here). The runtime's DataBindingUtil asks this mapper, which asks
 * com.drabenix.live.DataBinderMapperImpl and the mappers that one names as dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drabenix.live.DataBinderMapperImpl());
    }
}
