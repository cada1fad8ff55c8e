package app.common.core.shared.support.util;

/** A download whose failure is told to its listener (SearchRunnable's other kind). */
public final class DownloadHelper {
    public interface Listener {
        void onFailure(Exception e);
    }

    public static final class Request {
        public Listener listener;
    }
}
