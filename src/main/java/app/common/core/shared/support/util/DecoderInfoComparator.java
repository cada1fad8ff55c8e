/*
 * Comparator that orders items by descending score from the supplied score provider.
 */
package app.common.core.shared.support.util;


import java.util.Comparator;

public final class DecoderInfoComparator implements Comparator {
    public final MediaCodecUtil.ScoreProvider scorer;

    public DecoderInfoComparator(MediaCodecUtil.ScoreProvider scoreProvider) {
        this.scorer = scoreProvider;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaCodecUtil.ScoreProvider scoreProvider = this.scorer;
        // Subtracting the first score from the second puts higher scores first: scores 5 and 3
        // give 3 - 5 = -2.
        return scoreProvider.getScore(obj2) - scoreProvider.getScore(obj);
    }
}
