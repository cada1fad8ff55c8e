/*
 * Tests several small helpers separately: an indexing timer scheduler guarded by CrashShield, view
 * model factories backed by Koin or an entity id, a float array validator, an adapter listing
 * recorded throwables, and a composite neumorphic shape drawn into a bitmap. Shared static state
 * touched by the first test, CrashShield's flag and crash records, is reset in a finally block.
 */
package app.common.core.shared.support.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookSdk
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import soup.neumorphism.NeumorphShapeDrawable

@RunWith(RobolectricTestRunner::class)
class SdkPiecesTest {
    /**
     * Counts down the shared latch each time a timer runs it.
     */
    private class Tick(val latch: CountDownLatch) : IndexingManager.IndexingTask() {
        override fun run() = latch.countDown()
    }

    @Test
    fun indexingSchedulerRestartsItsTimerUntilCrashShieldRecordsACrash() {
        // sdkInitialize needs an application id and a client token set first.
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("token")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(ApplicationProvider.getApplicationContext())
        val manager = IndexingManager()
        val ticks = CountDownLatch(2)
        IndexingTaskScheduler(manager, Tick(ticks)).run()
        // The timer that the first run left on the manager.
        val first = manager.timer!!
        IndexingTaskScheduler(manager, Tick(ticks)).run()
        // A second run replaces the manager's timer with a new one.
        assertNotSame(first, manager.timer)
        // java.util.Timer throws IllegalStateException when asked to schedule on a cancelled
        // timer, which shows that the second run cancelled the first timer.
        assertThrows(IllegalStateException::class.java) { first.schedule(Tick(ticks), 0L) }  // cancelled
        assertTrue(ticks.await(2, TimeUnit.SECONDS))

        // Enabled only for this block. finally turns it off again and clears crashedObjects, so
        // the recorded crash does not reach other tests.
        CrashShield.enabled = true
        try {
            CrashShield.report(RuntimeException("boom"), IndexingManager::class.java)
            assertTrue(CrashShield.isCrashed(IndexingManager::class.java))
            val running = manager.timer
            IndexingTaskScheduler(manager, Tick(CountDownLatch(1))).run()
            // Once the manager's class is recorded as crashed, the scheduler leaves the running
            // timer in place.
            assertSame(running, manager.timer)
        } finally {
            CrashShield.enabled = false
            CrashShield.crashedObjects.clear()
            // Cancels whatever timer is left, so its thread does not outlive the test.
            manager.timer?.cancel()
        }
    }

    class SampleViewModel : ViewModel()

    @Test
    @OptIn(KoinInternalApi::class)
    fun viewModelFactoriesCreateTheViewModelAskedFor() {
        /**
         * A Koin application with one factory for SampleViewModel, built without starting global
         * Koin.
         */
        val koin = koinApplication { modules(module { factory { SampleViewModel() } }) }.koin
        val factory = KoinViewModelFactory(koin.scopeRegistry.rootScope, ViewModelRequest(SampleViewModel::class))
        assertTrue(factory.create(SampleViewModel::class.java) is SampleViewModel)
        /**
         * EntityViewModelFactory passes its id, 5, into the view model it creates, and rejects any
         * other class with IllegalArgumentException.
         */
        assertEquals(5L, EntityViewModelFactory(5L).create(EntityViewModel::class.java).entityId)
        assertThrows(IllegalArgumentException::class.java) { EntityViewModelFactory(5L).create(SampleViewModel::class.java) }
    }

    @Test
    fun floatArrayValidatorRejectsOnlyAnEmptyArray() {
        val validator = FloatArrayValidator()
        // null counts as valid; only an array with no elements is rejected.
        assertTrue(validator.isValid(null))
        assertTrue(validator.isValid(floatArrayOf(1f)))
        assertFalse(validator.isValid(floatArrayOf()))
    }

    @Test
    fun throwableListShowsRecordedThrowables() {
        var clicked: Long? = null
        val adapter = ThrowableListAdapter(object : ThrowableListAdapter.ThrowableClickListener {
            override fun onThrowableClick(throwableId: Long) { clicked = throwableId }
        })
        // Only the class, message and tag are checked, and id 3 is what the click should report.
        adapter.items = listOf(RecordedThrowable().apply { id = 3; tag = "net"; date = 0; clazz = "IOException"; message = "reset" })
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.onBindViewHolder(holder, 0)
        val binding = (holder as ThrowableListAdapter.ThrowableViewHolder).binding
        assertEquals("IOException", binding.clazz.text.toString())
        assertEquals("reset", binding.message.text.toString())
        assertEquals("net", binding.tag.text.toString())
        // Clicking the row hands its record id, 3, to the listener.
        holder.itemView.performClick()
        assertEquals(3L, clicked)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun compositeShapeDrawsBothShapesWithTheCurrentState() {
        val shape = CompositeShape(NeumorphShapeDrawable.b(Color.RED))
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        val outline = Path().apply { addRect(0f, 0f, 20f, 20f, Path.Direction.CW) }
        shape.updateBounds(Rect(0, 0, 20, 20))
        // The state is set after the constructor's, and the centre pixel must match this
        // Color.BLUE rather than the constructor's Color.RED.
        shape.setDrawableState(NeumorphShapeDrawable.b(Color.BLUE))
        shape.draw(Canvas(bitmap), outline)
        assertEquals(Color.BLUE, bitmap.getPixel(10, 10))
    }
}
