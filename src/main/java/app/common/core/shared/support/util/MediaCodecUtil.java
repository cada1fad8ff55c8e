package app.common.core.shared.support.util;

/** Holds the decoder score interface, which ExoPlayer 2.14's MediaCodecUtil keeps private. */
public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** Gives a decoder its score; higher is preferred. */
    public interface ScoreProvider<T> {
        int getScore(T t);
    }
}
