/*
 * Thread factory that wraps another factory and, when configured, renames each new thread from a
 * format and a counter and sets its daemon flag.
 */
package app.common.core.shared.support.util;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final Boolean daemon;
    public final ThreadFactory delegate;
    public final AtomicLong counter;
    public final String nameFormat;

    public NamedThreadFactory(ThreadFactory threadFactory, String str, AtomicLong atomicLong, Boolean bool) {
        this.delegate = threadFactory;
        this.nameFormat = str;
        this.counter = atomicLong;
        this.daemon = bool;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = delegate.newThread(runnable);
        Objects.requireNonNull(newThread);
        // A null format keeps the delegate's name; otherwise the counter must be non-null and its
        // value fills the format, so "worker-%d" at 3 names the thread worker-3 and leaves the
        // counter at 4.
        String str = this.nameFormat;
        if (str != null) {
            Object[] objArr = new Object[1];
            AtomicLong atomicLong = this.counter;
            Objects.requireNonNull(atomicLong);
            objArr[0] = Long.valueOf(atomicLong.getAndIncrement());
            newThread.setName(String.format(Locale.ROOT, str, objArr));
        }
        // A null value keeps the delegate's daemon setting.
        Boolean bool = this.daemon;
        if (bool != null) {
            newThread.setDaemon(bool.booleanValue());
        }
        return newThread;
    }
}
