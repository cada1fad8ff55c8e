/*
 * Broadcasts a change in playback suppression reason to every registered player listener, passing
 * the reason held by the captured PlayerState.
 */
package app.common.core.shared.support.util;

import com.google.android.exoplayer2.util.ListenerSet;

public final class SuppressionReasonNotifier implements ListenerSet.Event {

    public final PlayerState suppressionReason;

    public SuppressionReasonNotifier(PlayerState playerState) {
        this.suppressionReason = playerState;
    }

    /**
     * The reason is read from the PlayerState each time a listener is invoked. Every listener
     * object must be a Player.EventListener, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.Player.EventListener) obj).onPlaybackSuppressionReasonChanged(this.suppressionReason.playbackSuppressionReason);
    }
}
