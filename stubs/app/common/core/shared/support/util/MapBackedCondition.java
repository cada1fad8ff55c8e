package app.common.core.shared.support.util;

import java.util.HashMap;
import java.util.List;

/** Stand-in (push-templates validation): a template's validator over its keys' checkers. */
public abstract class MapBackedCondition {
    public final HashMap<?, ?> values;

    protected MapBackedCondition(HashMap<?, ?> values) {
        this.values = values;
    }

    public abstract List<TimerValue<?>> getTimerValues();

    public abstract boolean isSatisfied();
}
