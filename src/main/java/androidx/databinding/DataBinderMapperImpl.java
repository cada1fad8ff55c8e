package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil looks up: it registers the mappers of the modules with
 * data-binding layouts (each adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.pelrolia.sdk.DataBinderMapperImpl());
        addMapper(new com.torlevex.countrymanager.DataBinderMapperImpl());
    }
}
