package app.common.core.shared.support.util;

import io.reactivex.functions.Action;

/** The completion action of a task that needs none. */
public final class NoOpAction implements Action {
    @Override
    public void run() {
    }
}
