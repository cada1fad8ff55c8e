/*
 * Holds one untyped level whose meaning depends on the constructor used. It is a Koin Level for
 * the logging methods, a read-only cue list for the subtitle methods, a separator string for
 * joinItems, or an EventLiveData for success. Each method casts level to the type it needs, so it
 * works only on an instance built with the matching constructor.
 */
package app.common.core.shared.support.util

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle as TimedItemSource
import com.google.android.exoplayer2.util.Assertions as ArgumentChecks
import org.koin.core.logger.Level
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

open class LevelLogger private constructor(val level: Any) : ResponseListener<String>, TimedItemSource {

    constructor() : this(Level.NONE as Any)
    constructor(level: ArrayList<*>) : this(Collections.unmodifiableList(level) as Any)
    constructor(level: String) : this(level as Any)
    constructor(level: EventLiveData<*>) : this(level as Any)

    /**
     * Describes a single event at time 0: a negative time has event 0 next, and any later time has
     * none (-1).
     */
    override fun getNextEventTimeIndex(time: Long): Int {
        return if (time < 0) {
            0
        } else -1
    }

    fun logDebug(msg: String) {
        if ((level as Level) <= Level.DEBUG) {
            log(Level.DEBUG, msg)
        }
    }

    override fun getEventTime(index: Int): Long {
        ArgumentChecks.checkArgument(index == 0)
        return 0L
    }

    override fun getCues(time: Long): List<Cue> {
        // From time 0 on, this returns the cue list given to the ArrayList constructor; before
        // that, it returns none.
        return if (time >= 0) level as List<Cue> else Collections.emptyList<Cue>()
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    fun logInfo(msg: String) {
        if ((level as Level) <= Level.INFO) {
            log(Level.INFO, msg)
        }
    }

    /**
     * Enum comparison by declaration order: with the no-argument constructor the level is
     * Level.NONE, so only levels ordered at or after NONE pass.
     */
    fun isEnabled(lvl: Level): Boolean = (level as Level) <= lvl

    /**
     * The base implementation drops every message; a subclass override receives those that pass
     * the level check.
     */
    open fun log(level: Level, msg: String) {
    }

    fun logLazy(lvl: Level, msg: () -> String) {
        // The message lambda runs only when lvl is enabled, so costly text is not built otherwise.
        if (isEnabled(lvl)) {
            val text = msg()
            if ((level as Level) <= lvl) {
                log(lvl, text)
            }
        }
    }

    /**
     * Joins the passed objects, separated by the held separator string.
     *
     * @param iterable The iterable containing the passed objects.
     * @return The string containing the objects.
     */
    fun joinItems(iterable: Iterable<*>): String {
        return buildString {
            try {
                iterable.iterator().apply {
                    // Example: with separator ", " and items 1 and "a", the result is "1, a"; an
                    // empty iterable gives an empty string.
                    if (hasNext()) {
                        append(toCharSequence(next()))
                        while (hasNext()) {
                            append(level as String)
                            append(toCharSequence(next()))
                        }
                    }
                }
            } catch (e: IOException) {
                // Should never happen, but wrap just in case...
                throw AssertionError(e)
            }
        }
    }

    fun toCharSequence(o: Any?): CharSequence {
        Objects.requireNonNull(o)
        return when (o) {
            is CharSequence -> o
            else -> o.toString()
        }
    }

    /**
     * Posts the result's data to the EventLiveData from that constructor, or null when the result
     * itself is null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun success(result: Result<String>?) {
        (level as EventLiveData<String>).value = result?.data
    }
}
