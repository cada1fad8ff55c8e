package app.common.core.shared.support.util;

/**
 * Only checks that the argument is a non-null PlaybackListener and throws otherwise.
 */
public final class ProbeCallback implements ListenerGroup.Event {
    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
