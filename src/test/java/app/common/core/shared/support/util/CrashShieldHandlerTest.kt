/*
 * Tests two uses of CrashShieldHandler, chosen by its constructor number. As an error consumer,
 * mode 1 drops the throwable and mode 2 logs it under the "RxJava" tag. As a completion callback,
 * mode 0 installs a CrashReportHandler as the default uncaught-exception handler and switches
 * CrashShield on. The second test seeds the Facebook SDK's gatekeeper state first, then restores
 * the global handler and static flags afterwards.
 */
package app.common.core.shared.support.util

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager.Feature
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.gatekeeper.GateKeeper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashShieldHandlerTest {
    @Test
    fun mode1IgnoresTheThrowableOtherModesLogIt() {
        // Logs from earlier tests are cleared so that the empty-tag check sees only this call.
        ShadowLog.clear()
        CrashShieldHandler(1).accept(RuntimeException("quiet"))
        assertTrue(ShadowLog.getLogsForTag("RxJava").isEmpty())
        val boom = RuntimeException("boom")
        CrashShieldHandler(2).accept(boom)
        assertSame(boom, ShadowLog.getLogsForTag("RxJava").single().throwable)
    }

    @Test
    fun crashShieldInstallsTheCrashHandlerOnceAndEnablesCrashShield() {
        // App has set Facebook up (offline). The SDK's cache of fetched gatekeepers gives it an
        // entry for the app, and runtime gatekeepers turn the instrument features on.
        val appId = FacebookSdk.getApplicationId()
        // Gatekeepers an earlier test's app loaded (as the SDK does in time) would win over the ones below.
        FetchedAppGateKeepersManager.resetRuntimeGateKeeperCache()
        // The same three features are turned on in two places: as runtime gatekeepers and inside
        // the cached JSON that the SDK reads from shared preferences.
        val gatekeepers = JSONArray()
        for (feature in listOf(Feature.Instrument, Feature.CrashReport, Feature.CrashShield)) {
            gatekeepers.put(JSONObject().put("key", feature.toKey()).put("value", true))
            FetchedAppGateKeepersManager.setRuntimeGateKeeper(appId, GateKeeper(feature.toKey(), true))
        }
        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0)
            .edit().putString("com.facebook.internal.APP_GATEKEEPERS.$appId",
                JSONObject().put("data", JSONArray().put(JSONObject().put("gatekeepers", gatekeepers))).toString())
            .commit()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        try {
            // The true argument reports a finished initialization, which is what triggers the
            // install.
            CrashShieldHandler(0).onCompleted(true)
            val installed = Thread.getDefaultUncaughtExceptionHandler()
            assertTrue(installed is CrashReportHandler)
            // A second call leaves the same handler instance in place, so the install happens only
            // once.
            CrashShieldHandler(0).onCompleted(true)
            assertSame(installed, Thread.getDefaultUncaughtExceptionHandler())
            assertTrue(CrashShield.enabled)
        } finally {
            // The process-wide handler and the static flags are put back so that later tests start
            // from the state they expect.
            Thread.setDefaultUncaughtExceptionHandler(previous)
            CrashReportHandler.instance = null
            CrashShield.enabled = false
        }
    }
}
