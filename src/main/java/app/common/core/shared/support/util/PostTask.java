package app.common.core.shared.support.util;

/**
 * Task that ActionRunnable posts to its owner's executor with the owner, timestamp and tag. The
 * first commit only builds it; what it runs is not in the first commit.
 */
public final class PostTask implements Runnable {
    public final ProfileHolder owner;
    public final long timestamp;
    public final String tag;

    public PostTask(ProfileHolder owner, long timestamp, String tag) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public void run() {
    }
}
