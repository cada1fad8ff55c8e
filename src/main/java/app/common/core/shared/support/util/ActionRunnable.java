/*
 * Runnable that, when run, wraps its stored owner, timestamp and tag in a new PostTask and hands
 * it to the owner's services executor.
 */
package app.common.core.shared.support.util;

public final class ActionRunnable implements Runnable {
    public final ProfileHolder owner;
    public final long timestamp;
    public final String tag;

    public ActionRunnable(ProfileHolder owner, long timestamp, String tag) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public final void run() {
        this.owner.services.executor.execute(new PostTask(this.owner, this.timestamp, this.tag));
    }
}
