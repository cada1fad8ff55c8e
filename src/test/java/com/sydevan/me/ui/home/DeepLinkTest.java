/*
 * Checks deep-link handling. HomeActivity launched with a VIEW intent turns the link into int
 * extras on its own intent and opens the matching screen, and when recreated it keeps a single
 * back-stack entry. parseDeepLinkIntent is checked for each link kind's linkType number and for
 * how it reads ids and store numbers.
 */
package com.sydevan.me.ui.home;

import static app.common.core.shared.support.util.AppUtilsKt.parseDeepLinkIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.kfc.bahrain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void homeActivityTakesALinkIntoItsExtrasAndOpensItsScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://product?submenuId=3&productId=42"));
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, link).setup();
        HomeActivity home = controller.get();
        // The looper is idled so the transaction that opens the link's screen has run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent intent = home.getIntent();
        // A product link maps to linkType 3, its submenuId to category_id and its productId to
        // product_id.
        assertEquals(3, intent.getIntExtra("linkType", 0));
        assertEquals(3, intent.getIntExtra("category_id", -1));
        assertEquals(42, intent.getIntExtra("product_id", -1));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu);
        // Made again (a rotation), the activity keeps the screens it restores and opens the link no second time.
        home = controller.recreate().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // A back-stack count of 1 means the product screen was restored, not opened a second time.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void parserRules() {
        // linkType numbers: a home link with autoApplyCoupon gives 9, a plain home link 1, an
        // unknown host 14.
        assertEquals(9, parseDeepLinkIntent("brandapp://home?autoApplyCoupon=SAVE").getIntExtra("linkType", 0));
        assertEquals(1, parseDeepLinkIntent("brandapp://home").getIntExtra("linkType", 0));
        assertEquals(14, parseDeepLinkIntent("brandapp://nowhere").getIntExtra("linkType", 0));
        // Submenu links carry product 1; addToCart links category 0.
        Intent submenu = parseDeepLinkIntent("brandapp://submenu?submenuId=5");
        assertEquals(2, submenu.getIntExtra("linkType", 0));
        assertEquals(1, submenu.getIntExtra("product_id", 0));
        Intent add = parseDeepLinkIntent("brandapp://addToCart?productId=8");
        assertEquals(11, add.getIntExtra("linkType", 0));
        assertEquals(8, add.getIntExtra("product_id", 0));
        // An id that is not a whole number counts as none.
        Intent notANumber = parseDeepLinkIntent("brandapp://product?submenuId=three&productId=42a");
        // three and 42a both read as 0 rather than the -1 default, so an extra is still written
        // for each.
        assertEquals(0, notANumber.getIntExtra("category_id", -1));
        assertEquals(0, notANumber.getIntExtra("product_id", -1));
        // Without storeId and sdmStoreNo, the store number is looked up in lower case.
        Intent store = parseDeepLinkIntent("brandapp://cart?StoreNo=77");
        assertEquals(4, store.getIntExtra("linkType", 0));
        // StoreNo in the query is read as sdmStoreNo, and storeId stays absent.
        assertEquals("77", store.getStringExtra("sdmStoreNo"));
        assertNull(store.getStringExtra("storeId"));
    }
}
