package app.core.common.shared.support.util;

import io.reactivex.functions.Action;

/** A completion that has nothing more to do. */
public class DefaultAction implements Action {
    @Override
    public void run() {
    }
}
