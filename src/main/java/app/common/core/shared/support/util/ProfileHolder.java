package app.common.core.shared.support.util;

/** Owner whose services' executor runs the PostTasks that ActionRunnable hands it. */
public final class ProfileHolder {
    public final Dependencies services;

    public ProfileHolder(Dependencies services) {
        this.services = services;
    }
}
