/*
 * Two unrelated callbacks share this class. As an RxJava consumer it handles errors by mode. As a
 * FeatureManager callback it installs crash handling, uploads stored crash-shield reports and
 * turns on thread checks. The companion holds two arithmetic helpers.
 */
package app.common.core.shared.support.util

import android.util.Log
import com.sydevan.me.ui.home.HomeActivity
import com.facebook.GraphRequest
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import java.io.File
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class CrashShieldHandler(val mode: Int) :
    FeatureManager.Callback,
    io.reactivex.functions.Consumer<Any?> {

    override fun accept(obj: Any?) {
        if (mode == 1) {
            val throwable = obj as Throwable?
            val requestCode = HomeActivity.requestCode
        } else {
            Log.e("RxJava", "Failed to process personalized banner", obj as Throwable?)
        }
    }

    override fun onCompleted(z: Boolean) {
        // Everything below runs only when the callback reports true; false changes nothing.
        if (z) {
            // The lock makes the check-then-install of the uncaught handler atomic, so concurrent
            // completions install at most one CrashReportHandler.
            synchronized(CrashReportHandler.lock) {
                val sdk = com.facebook.FacebookSdk
                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                    CrashReportHandler.reporter.sendPendingReports()
                }
                if (CrashReportHandler.instance != null) {
                    Log.w("t.tc.mtm.slky.cegcp.wstuiw.ls0", "Already enabled!")
                } else {
                    // The new handler wraps the current default handler. Any later call only logs
                    // a warning.
                    CrashReportHandler.instance = CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler())
                    Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler.instance)
                }
            }
            // CrashShield.enabled is set whenever this feature is on, but stored reports are
            // uploaded only when automatic event logging is on and data processing is not
            // restricted.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                com.facebook.internal.instrument.ExceptionAnalyzer.enable()
                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted) {
                    val reportsDir = com.facebook.internal.instrument.InstrumentUtility.getInstrumentReportDir()
                    val listFiles = if (reportsDir != null) {
                        reportsDir.listFiles(ReportFileFilter())
                    } else {
                        null
                    }
                    // A missing report directory yields an empty array, so the loop and the upload
                    // are both skipped.
                    val files = listFiles ?: arrayOf<File>()
                    val reports = ArrayList<GraphRequest>()
                    for (file in files) {
                        val read = InstrumentData.Builder.load(file)
                        // Invalid report files are skipped, and a JSONException while building the
                        // parameters drops only that file.
                        if (read.isValid) {
                            val params = JSONObject()
                            try {
                                params.put("crash_shield", read.toString())
                                // Builds the path "<application id>/instruments"; copyOf wraps the
                                // single id as the vararg array.
                                val format = String.format(
                                    "%s/instruments",
                                    *java.util.Arrays.copyOf(arrayOf(com.facebook.FacebookSdk.getApplicationId()), 1)
                                )
                                // Each request gets a ReportUploadCallback tied to its own report.
                                reports.add(
                                    GraphRequest.newPostRequest(
                                        null,
                                        format,
                                        params,
                                        ReportUploadCallback(read)
                                    )
                                )
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    if (!reports.isEmpty()) {
                        // All requests go out as one batch, asynchronously on the SDK executor, so
                        // onCompleted returns before the uploads finish.
                        val request = com.facebook.GraphRequestBatch(reports)
                        com.facebook.internal.Validate.notEmptyAndContainsNoNulls(request, "requests")
                        val graphResponseListener = com.facebook.GraphRequestAsyncTask(request)
                        graphResponseListener.executeOnExecutor(com.facebook.FacebookSdk.getExecutor())
                    }
                }
                CrashShield.enabled = true
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                val checker = com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
                checker.enable()
            }
        }
    }

    companion object {
        /**
         * Computes (value - base) * scale + offset in Int arithmetic, so overflow wraps. For
         * example, value 7, base 2, scale 3 and offset 1 give 16.
         */
        @JvmStatic
        fun computeOffset(value: Int, base: Int, scale: Int, offset: Int): Int = (value - base) * scale + offset

        /**
         * Computes a * b + c + d in Long arithmetic. For example, 2, 1000, 5 and 3 give 2008.
         */
        @JvmStatic
        fun computeTimestamp(a: Long, b: Long, c: Long, d: Long): Long = a * b + c + d
    }
}
