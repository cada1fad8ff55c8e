/*
 * Receives a media source's events: open and close, each Format (which may be rejected with
 * ParserException), every sample buffer with its SampleInfo, and seeks given by source id and time
 * in microseconds.
 */
package app.common.core.shared.support.util;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public interface SampleSink {

    void onOpen();

    void onFormat(Format format) throws ParserException;

    void onSample(DecoderInputBuffer buffer, MediaSourceHost.SampleInfo sampleInfo);

    void onSeek(int mediaSourceId, long timeUs);

    void onClose();
}
