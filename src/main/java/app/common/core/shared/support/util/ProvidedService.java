package app.common.core.shared.support.util;

/** The service that P521Field's component factory builds from its two dependencies. */
public final class ProvidedService {
    public final PrimaryDependency primary;
    public final SecondaryDependency secondary;

    public ProvidedService(PrimaryDependency primary, SecondaryDependency secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
