/*
 * Robolectric tests of which analytics events and parameters the app hands to Firebase Analytics.
 * RecordingFirebase shadows FirebaseAnalytics: it appends each logged event to a shared list and
 * stores each user property in a shared map. The tests call the AnalyticsEvents helpers and read
 * those records back. Before every test, setUp clears the event list and saves a delivery address,
 * and event() returns the single event with a given name. The last two tests cover a dialog
 * dismiss listener and a callback with two entry points.
 */
package app.common.core.shared.support.util

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.onboarding.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records what App.analytics hands to Firebase Analytics. */
@Implements(FirebaseAnalytics::class)
class RecordingFirebase {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // A null params bundle is stored as an empty Bundle, so tests can read keys without null
        // checks.
        events += name to (params ?: Bundle())
    }

    @Implementation
    fun setUserProperty(name: String, value: String?) {
        properties[name] = value
    }

    /**
     * Kept on the companion, so the records outlive each test. setUp clears events but not
     * properties.
     */
    companion object {
        val events = mutableListOf<Pair<String, Bundle>>()
        val properties = mutableMapOf<String, String?>()
    }
}

/**
 * instrumentedPackages lets Robolectric instrument the Firebase analytics classes, which the
 * shadow needs in order to replace their methods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingFirebase::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AnalyticsEventsTest {
    private val gson = Gson()
    /**
     * A getter, so the preference singleton is read again at every use.
     */
    private val prefs get() = PrefManager.getInstance()

    @Before
    fun setUp() {
        RecordingFirebase.events.clear()
        // Every test starts with a delivery address of type 2 at store 12; the add_to_cart test
        // expects store_id "12" from this.
        prefs.saveSavedAddress(gson.fromJson("""{"deliveryType":2,"address":{"storeId":12,"cityId":3}}""", SavedAddress::class.java))
    }

    /**
     * single throws unless exactly one event has this name, so each lookup also asserts the event
     * was logged once.
     */
    private fun event(name: String) = RecordingFirebase.events.single { it.first == name }.second

    @Test
    fun addToCartReportsTheCustomizedPriceChoicesAndStore() {
        // The product itself selects "Medium" and has a final price of 20.0.
        val product = gson.fromJson("""{"id":7,"name":"Burger","catId":3,"typeId":2,"categoryName":"Meals","finalPrice":20.0,
            "configurableProductOptions":[{"options":[{"title":"Medium","isSelected":1}]}]}""", ProductDbDto::class.java)
        // The customization selects "Large" at a selling price of 25.5. The only selected link in
        // the group with isSpicy 1 is tagged "hot"; the other group's selected link is "plain".
        val customization = gson.fromJson("""{"customizationUiDtoV1":{"sellingPrice":25.5,
            "configurableProductOptions":[{"options":[{"title":"Medium","isSelected":0},{"title":"Large","isSelected":1}]}],
            "bundleProductOptions":[{"isSpicy":0,"productLinksList":[{"selected":1,"tag":"plain"}]},
                                    {"isSpicy":1,"productLinksList":[{"selected":0,"tag":"mild"},{"selected":1,"tag":"hot"}]}]}}""",
            Customization::class.java)
        // Without a customization, the product's own selection gives "Medium", unlike the "Large"
        // expected in the event below.
        assertEquals("Medium", CommonUtils.getSelectedOptionTitle(product, null))

        AnalyticsEvents.sendAddToCartProduct(product, customization, "BHD", 2)

        val event = event("add_to_cart")
        val item = event.getBundle("items")!!
        // The reported price is the customization's 25.5, not the product's 20.0.
        assertEquals(25.5, item.getDouble("price"), 0.0)
        assertEquals("Large", item.getString("item_variant"))
        // "hot" comes from the spicy group's selected link, not "plain" from the non-spicy group
        // or the unselected "mild".
        assertEquals("hot", item.getString("item_category4"))
        assertEquals(2, item.getInt("quantity"))
        assertEquals("Meals", item.getString("item_category"))
        // The add_to_cart item list reads "id, name, price" and uses the customized price.
        assertEquals("7, Burger, 25.5", event.getString("ITEM_LIST"))
        assertEquals("12", event.getString("store_id"))
        assertEquals("Menu", event.getString("screen_name"))
    }

    @Test
    fun purchaseReportsTheOrderAndOnlyTheFirstOneIsAFirstPurchase() {
        // A stored access token together with a non-guest user makes the expected user_type
        // "Registered".
        prefs.preferences.edit().putString("access_token", "token").apply()
        prefs.saveUser(gson.fromJson("""{"id":"u1","isGuest":0}""", UserModel::class.java))
        // The amounts are matched by type. TOTAL 12.5 becomes value, SHIPPING 2.0 becomes
        // shipping, the lowercase "discount" 1.0 becomes total_discount, and the 0.5 surcharge
        // inside the shipping breakup becomes surge_charge. advanceTime gives the "Future Order"
        // mode and a slot time.
        val order = gson.fromJson("""{"orderId":"O1","orderType":"pickup","advanceTime":1700000000000,
            "amount":[{"type":"TOTAL","amount":12.5},{"type":"discount","amount":1.0},
                      {"type":"SHIPPING","amount":2.0,"deliveryBreakup":[{"type":"surcharge","value":0.5}]}],
            "items":[{"productId":7,"quantity":2,"name":"Burger","catId":3,"price":5.25}],
            "payment":{"name":"CARD","paymentMethodId":4},"vat":{"amount":0.6}}""", OrderInfo::class.java)

        // The lowercase coupon "save10" is expected back as "SAVE10", and the order type "pickup"
        // as "PICKUP".
        AnalyticsEvents.sendPurchase(null, order, "BHD", "save10", null)

        val purchase = event("purchase")
        assertEquals("O1", purchase.getString("transaction_id"))
        assertEquals(12.5, purchase.getDouble("value"), 0.0)
        assertEquals(2.0, purchase.getDouble("shipping"), 0.0)
        assertEquals(1.0, purchase.getDouble("total_discount"), 0.0)
        assertEquals(0.5, purchase.getDouble("surge_charge"), 0.0)
        assertEquals(0.6, purchase.getDouble("tax"), 1e-6)
        // The purchase item list uses the "ID:id, Qty:n, price" form, which differs from
        // add_to_cart's.
        assertEquals("ID:7, Qty:2, 5.25", purchase.getString("ITEM_LIST"))
        assertEquals("CARD", purchase.getString("payment_type"))
        assertEquals("PICKUP", purchase.getString("order_type"))
        assertEquals("SAVE10", purchase.getString("coupon"))
        assertEquals("Future Order", purchase.getString("PreferredMode"))
        // Only the slot time's shape is checked, not its exact text: two-digit day, three-letter
        // month, a bar, then 12-hour time.
        assertTrue(purchase.getString("Slot_Time")!!.matches(Regex("\\d\\d \\w{3} \\| \\d\\d:\\d\\d [AP]M")))
        assertEquals("Burger", purchase.getParcelableArrayList<Bundle>("items")!![0].getString("item_name"))
        assertEquals("u1", purchase.getString("user_id"))
        assertEquals("Registered", purchase.getString("user_type"))
        assertTrue(purchase.getBoolean("first_purchase"))
        // The first purchase also logs a separate first_time_purchase event exactly once.
        event("first_time_purchase")

        // Only the event list is cleared here; whatever marks the first purchase survives, so the
        // next purchase is not a first one.
        RecordingFirebase.events.clear()
        AnalyticsEvents.sendPurchase(null, order, "BHD", null, null)
        assertFalse(event("purchase").getBoolean("first_purchase"))
        assertTrue(RecordingFirebase.events.none { it.first == "first_time_purchase" })

        // With the user data cleared, the user_type property is expected to switch to "Guest".
        prefs.clearUserData()
        AnalyticsEvents.updateUserTypeProperty()
        assertEquals("Guest", RecordingFirebase.properties["user_type"])
    }

    @Test
    fun offerRedeemedIsLoggedForACouponOnly() {
        // An empty coupon must log nothing; a logged event here would make event() below fail,
        // because two redeemOffer events would exist.
        AnalyticsEvents.sendOfferRedeemed("")
        AnalyticsEvents.sendOfferRedeemed("SAVE10")
        val event = event("redeemOffer")
        assertEquals("SAVE10", event.getString("offerName"))
        assertEquals("Offers", event.getString("EventCategory"))
    }

    @Test
    fun dismissingTheUpdateDialogCancelsItAndLogsTheClick() {
        val dialog = Dialog(App.getAppContext())
        var cancelled = false
        dialog.setOnCancelListener { cancelled = true }
        // The dialog is shown first, so that isShowing turning false proves it was closed.
        dialog.show()
        DialogDismissListener(dialog, 1).onClick(View(App.getAppContext()))
        // Drains the main looper so any posted cancel or dismiss work runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled)
        assertFalse(dialog.isShowing)
        val event = event("AppUpdateClick")
        assertEquals("Dismiss", event.getString("EventCategory"))
        assertEquals("410", event.getString("EventAction"))
    }

    @Test
    fun functionCallbackHandsBothPathsTheirValue() {
        val seen = mutableListOf<Any?>()
        // Both entry points pass their argument to the same lambda, so the list records the values
        // in call order, whatever their types.
        val callback = FunctionCallback(0) { seen += it }
        callback.accept("location")
        callback.onSuccess(42)
        assertEquals(listOf<Any?>("location", 42), seen)
    }
}
