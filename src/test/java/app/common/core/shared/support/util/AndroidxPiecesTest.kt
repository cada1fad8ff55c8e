/*
 * Exercises small pieces built on AndroidX and platform APIs under Robolectric: a lifecycle
 * observer that adds and removes a menu entry, a helper that toggles a window's decor-fits flag,
 * paired async trace calls, and constraint-widget groups that merge and measure. The trace test
 * reads Robolectric's trace shadow, and the widget test drives groups through merging and then
 * measuring.
 */
package app.common.core.shared.support.util

import android.app.Activity
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
class AndroidxPiecesTest {
    @Test
    fun menuEntryFollowsTheLifecycleAboveItsMinimumState() {
        var redraws = 0
        val registry = MenuRegistry { redraws++ }
        val entry = object : MenuEntry {}
        val observer = LifecycleBoundObserver(registry, Lifecycle.State.STARTED, entry)
        // The owner throws if its lifecycle is asked for, so the test passing shows the observer
        // acts on the event alone.
        val owner = LifecycleOwner { throw UnsupportedOperationException() }
        // ON_CREATE leaves the state below STARTED, so nothing is added. ON_START then adds the
        // entry and ON_STOP removes it, each causing one redraw, hence the count of 2.
        observer.onStateChanged(owner, Lifecycle.Event.ON_CREATE)
        assertTrue(registry.entries.isEmpty())
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertEquals(listOf(entry), registry.entries)
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertTrue(registry.entries.isEmpty())
        assertEquals(2, redraws)
    }

    @Test
    fun systemBarsFollowTheDecorFitsFlag() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        SystemBarsHelper.setDecorFitsSystemWindows(window, false)
        assertFalse(window.decorFitsSystemWindows())
        SystemBarsHelper.setDecorFitsSystemWindows(window, true)
        assertTrue(window.decorFitsSystemWindows())
    }

    @Test
    fun traceSectionsOpenAndClose() {
        TraceUtils.beginAsyncTrace(7, "load")
        // The shadow records open async sections: one begin gives one open section, and the end
        // with the same cookie and name closes it.
        assertEquals(1, ShadowTrace.getCurrentAsyncSections().size)
        TraceUtils.endAsyncTrace(7, "load")
        assertTrue(ShadowTrace.getCurrentAsyncSections().isEmpty())
    }

    /**
     * Builds a horizontal group (orientation 0) with no parent (-1) that holds the given widgets.
     */
    private fun group(id: Int, vararg widgets: ConstraintWidget) = WidgetGroup().apply {
        groupId = id; parentId = -1; orientation = 0; this.widgets = arrayListOf(*widgets)
    }

    @Test
    fun widgetGroupsMergeIntoTheirParentAndMeasure() {
        val a = ConstraintWidget().apply { debugName = "a" }
        val b = ConstraintWidget().apply { debugName = "b" }
        val parent = group(1, a)
        val child = group(2, b, a)
        child.parentId = 1
        val groups = arrayListOf(parent, child)
        // Merging moves the child's widgets into group 1 without repeating a, which is already
        // there, and re-tags b with group 1.
        child.mergeWithParent(groups)
        assertEquals("Horizontal [1] < a b >", parent.toString())
        assertEquals(1, b.horizontalGroup)
        // A group with no parent merges without throwing, even when the list holds another group
        // with the same id.
        group(3).mergeWithParent(groups.apply { add(group(3)) })

        val container = ConstraintWidgetContainer(0, 0, 240, 80)
        container.add(a)
        // Once a sits in a 240-wide container, measuring a group that holds a gives 240.
        assertEquals(240, group(4, a).measure(LinearSystem(), 0))
    }

}
