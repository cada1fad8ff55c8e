package app.common.core.shared.support.util

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray

/**
 * Uncaught-exception handler that CrashShieldHandler installs: a crash coming from the Facebook
 * SDK is saved as a crash report file, then the previous handler gets it.
 */
class CrashReportHandler(private val previous: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }
        previous?.uncaughtException(t, e)
    }

    /** Sends the saved crash reports (in InstrumentData order, at most 1000); accepted ones are deleted. */
    object Reporter {
        fun sendPendingReports() {
            val reports = InstrumentUtility.listExceptionReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith { a, b -> a.compareTo(b) }
                .take(1000)
            if (reports.isEmpty()) return
            val array = JSONArray()
            reports.forEach { array.put(it) }
            InstrumentUtility.sendReports("crash_reports", array) { response ->
                if (response.error == null && response.getJSONObject()?.optBoolean("success") == true) {
                    reports.forEach { it.clear() }
                }
            }
        }
    }

    companion object {
        @JvmField val lock = Any()
        @JvmField var instance: CrashReportHandler? = null
        @JvmField val reporter = Reporter
    }
}
