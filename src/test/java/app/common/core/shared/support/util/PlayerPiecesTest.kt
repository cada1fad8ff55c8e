/*
 * Exercises four small media-player helpers on their own: a decoder comparator driven by a score
 * provider, a NAL unit buffer, an event that passes on a playback suppression reason, and a
 * version table kept in an in-memory SQLite database.
 */
package app.common.core.shared.support.util

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.ListenerSet
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerPiecesTest {
    @Test
    fun decoderInfosSortByDescendingScore() {
        val decoders = mutableListOf("sw", "hw", "mid")
        val score = mapOf("sw" to 1, "hw" to 9, "mid" to 5)
        @Suppress("UNCHECKED_CAST")
        decoders.sortWith(DecoderInfoComparator(MediaCodecUtil.ScoreProvider<String> { score[it]!! }) as Comparator<String>)
        assertEquals(listOf("hw", "mid", "sw"), decoders)
    }

    @Test
    fun nalUnitBufferAssemblesOnlyItsUnitType() {
        val buffer = NalUnitBuffer(7)
        // The buffer was built for unit type 7, so a type 8 unit is ignored and ending it reports
        // nothing complete.
        buffer.startNal(8)
        buffer.appendData(0, 2, byteArrayOf(9, 9))
        assertFalse(buffer.endNal(0))
        buffer.startNal(7)
        // Starting at index 1 skips the array's leading 0.
        buffer.appendData(1, 4, byteArrayOf(0, 0x67, 0x42, 0x11))
        buffer.endNal(1)
        // The expected bytes are the 0, 0, 1 start code followed by 0x67 and 0x42; the 0x11
        // appended last lies outside the written length.
        assertArrayEquals(byteArrayOf(0, 0, 1, 0x67, 0x42), buffer.buffer.copyOf(buffer.writtenLength))
    }

    @Test
    fun suppressionReasonReachesListeners() {
        // The lambda ignores the iteration-finished notifications; only the listener's own
        // callback matters here.
        val listeners = ListenerSet<Player.EventListener>(Looper.getMainLooper(), Clock.DEFAULT) { _, _ -> }
        var reason = -1
        listeners.add(object : Player.EventListener {
            override fun onPlaybackSuppressionReasonChanged(r: Int) { reason = r }
        })
        @Suppress("UNCHECKED_CAST")
        listeners.sendEvent(0, SuppressionReasonNotifier(PlayerState(1)) as ListenerSet.Event<Player.EventListener>)
        assertEquals(1, reason)
    }

    @Test
    fun versionTableRegistersAndReportsVersions() {
        val db = SQLiteDatabase.create(null)
        // -1 means no version is recorded. setVersion stores 1 for the pair (0, "cache") only, so
        // id 1 with the same key stays unrecorded.
        assertEquals(-1, ExoPlayerVersionDb.getVersion(db, 0, "cache"))
        ExoPlayerVersionDb.setVersion(db, 0, "cache")
        assertEquals(1, ExoPlayerVersionDb.getVersion(db, 0, "cache"))
        assertEquals(-1, ExoPlayerVersionDb.getVersion(db, 1, "cache"))
    }
}
