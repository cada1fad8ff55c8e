/*
 * LevelLogger plays a different role depending on its constructor: with no arguments a disabled
 * logger, with a list of cues a subtitle, with a string a joiner, and with an EventLiveData a
 * result callback. Each test builds one form and checks only that form's behaviour.
 */
package app.common.core.shared.support.util

import com.google.android.exoplayer2.text.Cue
import com.torlevex.api.model.base.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.logger.Level
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelLoggerTest {

    @Test
    fun noArgLoggerIsSilentAndNeverBuildsItsMessage() {
        val logger = LevelLogger()
        assertFalse(logger.isEnabled(Level.ERROR))
        // The message block throws, so the test passing shows the block is never evaluated while
        // logging is off.
        logger.logLazy(Level.ERROR) { throw AssertionError("message built") }
    }

    @Test
    fun cueListIsOneEventAtTimeZero() {
        val cue = Cue.Builder().setText("hello").build()
        val subtitle = LevelLogger(arrayListOf(cue))
        assertEquals(1, subtitle.eventTimeCount)
        // The single event sits at time 0: searching from -1 finds index 0, and searching from 0
        // finds none.
        assertEquals(0, subtitle.getNextEventTimeIndex(-1))
        assertEquals(-1, subtitle.getNextEventTimeIndex(0))
        assertEquals(listOf(cue), subtitle.getCues(0))
        assertTrue(subtitle.getCues(-1).isEmpty())
    }

    @Test
    fun joinerSeparatesItemsAndRejectsNull() {
        val joiner = LevelLogger(", ")
        // Non-string items go through their string form, so 1 appears as "1".
        assertEquals("a, 1, c", joiner.joinItems(listOf("a", 1, "c")))
        assertEquals("", joiner.joinItems(emptyList<Any>()))
        try {
            joiner.joinItems(listOf("a", null))
            throw AssertionError("null joined")
        } catch (expected: NullPointerException) {
        }
    }

    @Test
    fun stringResultReachesItsLiveData() {
        val liveData = EventLiveData<String>()
        // The data of a successful result, "done", ends up as the live data's value.
        LevelLogger(liveData).success(Result("done", null, Result.Status.SUCCESS))
        assertEquals("done", liveData.value)
    }
}
