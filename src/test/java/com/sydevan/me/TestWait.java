package com.sydevan.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' wait: runs the main looper (10 ms steps) until the condition holds, 10 s at most. */
public final class TestWait {
    private TestWait() {
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not reached", condition.getAsBoolean());
    }

    /** Waits for the app's config, which the app's start (HomeActivity) loads. */
    public static void waitForConfig() {
        waitFor(() -> com.sydevan.me.data.preference.PrefManager.getInstance().getConfigStatus() == com.torlevex.api.model.base.Result.Status.SUCCESS);
    }
}
