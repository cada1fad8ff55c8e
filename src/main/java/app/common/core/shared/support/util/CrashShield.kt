/*
 * Marks objects whose callbacks threw, but only once enabled is true; until then report ignores
 * everything. The set holds its objects weakly, so isCrashed stays true for an object until it is
 * garbage-collected.
 */
package app.common.core.shared.support.util

import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/** Records objects whose callbacks threw so that callers can skip them later. */
object CrashShield {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    val crashedObjects: MutableSet<Any?> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isCrashed(callbackObject: Any): Boolean {
        return crashedObjects.contains(callbackObject)
    }

    @JvmStatic
    fun report(t: Throwable?, callbackObject: Any) {
        if (!enabled) {
            return
        }
        crashedObjects.add(callbackObject)
        // The object is marked crashed even when auto logging is off; only the analysis and saving
        // of the throwable depend on that setting.
        if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
            com.facebook.internal.instrument.ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
        }
    }
}
