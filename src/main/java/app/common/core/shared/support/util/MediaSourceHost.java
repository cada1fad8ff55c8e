package app.common.core.shared.support.util;

/** Names the sample-info type that SampleSink.onSample receives; no member of it is called. */
public interface MediaSourceHost {
    final class SampleInfo {
    }
}
