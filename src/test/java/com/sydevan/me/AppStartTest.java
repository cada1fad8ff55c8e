/*
 * Boots the app under Robolectric and checks two things at start. First, the Application is App,
 * and its foreground flag follows HomeActivity from resumed to stopped. Second, with the stub
 * server running, a first start keeps BH as the country and stores that country's config.
 */
package com.sydevan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.common.core.shared.support.util.AppContainer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsHomeAndFollowsForegroundAndBackground() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // App.getAppContext() must return the very Application instance that Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), App.getAppContext());
        // The host's part: Robolectric leaves the manifest's providers to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertSame(Lifecycle.State.RESUMED, home.get().getLifecycle().getCurrentState());
        assertTrue(App.isInForeground);

        home.pause().stop();
        // The process lifecycle reports the app stopped only after a delay, so the main looper is
        // run for a second before the flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(App.isInForeground);
    }

    /** From a fresh start (no country kept): the config of the server's default country is loaded and kept. */
    @Test
    public void appStartLoadsTheConfigOfTheDefaultCountry() throws Exception {
        // The server answers the config request that HomeActivity's start makes.
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls the main looper until the config status is SUCCESS, failing after 10 s.
        TestWait.waitForConfig();
        assertEquals("BH", PrefManager.getCountry());
        // The config lists both countries in this order, while the kept country is BH.
        assertEquals(List.of("BH", "KW"), AppContainer.getInstance().configRepository.getConfig().getCountries());
        // Pickup from a store is on; one of a limited offer may be ordered at a time.
        assertTrue(PrefManager.getInstance().getAddressTypeConfigs().get(1).getSubType().get(0).isEnable());
        assertEquals(1, PrefManager.getInstance().getCountryValidation("BH").getLtoDealItemQtyExceed().getLtoItemLimit());
    }
}
