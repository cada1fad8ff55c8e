package app.common.core.shared.support.util;

/** A piece of work run on a background thread (ProductQuantityTask's product role). */
public interface RunAction extends Runnable {
}
