/*
 * Checks that the Graph base URL and the mobile web domain follow the Facebook SDK's domains, and
 * that StringMapper turns a language code such as "ar" into the matching Locale.
 */
package app.common.core.shared.support.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    @Test
    public void facebookUrlsFollowTheSdkDomainsAndLanguagesMapToLocales() {
        // App has started the Facebook SDK.
        assertEquals("https://graph.facebook.com", GraphUrlsKt.getGraphBaseUrl());
        assertEquals("m.facebook.com", GraphUrlsKt.getMobileWebDomain());
        assertEquals(new Locale("ar"), new StringMapper().apply("ar"));
    }
}
