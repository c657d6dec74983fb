/*
 * Registers the app module's mapper so that merged lookups resolve this app's layouts to their
 * bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which collects its libraries' mappers
 * (ua.com.wl.dlp's) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ua.com.wl.DataBinderMapperImpl());
  }
}
