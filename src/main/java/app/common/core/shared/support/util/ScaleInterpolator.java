package app.common.core.shared.support.util;

import android.animation.TimeInterpolator;

/** Eases a scale animation out: fast at the start, slowing to the end. */
public final class ScaleInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}
