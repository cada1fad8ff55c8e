package app.common.core.shared.support.util;

/** The player's suppression reason as SuppressionReasonNotifier reads it (ExoPlayer's PlaybackInfo is package-private). */
public final class PlayerState {
    public final int playbackSuppressionReason;

    public PlayerState(int playbackSuppressionReason) {
        this.playbackSuppressionReason = playbackSuppressionReason;
    }
}
