/*
 * Turns app state such as products, cart lines, orders, saved addresses and QR pickup data into
 * Android Bundle parameters and logs them as analytics events. The put helpers only write keys
 * into a Bundle they are given. The send, track and log methods build a bundle, fill it, often
 * through those helpers, and pass it either straight to App.analytics.logEvent or to sendEvent,
 * which first adds user_id, user_type and an optional screen_name. sendCartPurge alone logs
 * through FirebaseAnalyticsHolder. Several methods read shared state at call time: the selected
 * address from AppContainer, flags in PrefManager preferences, and the lazily created
 * CountryPrefManager instance. The add-to-cart and purchase paths also send a personalization
 * event through PersonalizationAnalytics, but only when a personalization browser id is stored.
 */
package app.common.core.shared.support.util

import android.os.Bundle
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.checkoutapi.Amount
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.config.Instructions
import com.torlevex.api.model.helper.JSONObjectDecryptHelper
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.personalization.AddProductRequestModel
import com.torlevex.api.model.personalization.OrderDetail
import com.torlevex.api.model.personalization.OrderRequestModel
import com.torlevex.preference.CountryPrefManager
import com.torlevex.qr.model.DeepLinkPickupData
import app.common.core.shared.support.util.TextHelper.isEmpty
import java.util.Locale

object AnalyticsEvents {

    /**
     * Copies the order fields as given into the caller's bundle, and null strings are stored as
     * null values rather than left out. A screen_name written here is replaced by sendEvent only
     * when that call receives a non-empty screen name.
     */
    @JvmStatic
    fun putOrderParams(
        eventBundle: Bundle,
        orderId: String?,
        screenName: String?,
        storeId: Int,
        orderType: String?,
        pageType: String?,
        orderNo: String?
    ) {
        eventBundle.putString("order_id", orderId)
        eventBundle.putString("screen_name", screenName)
        eventBundle.putInt("store_id", storeId)
        eventBundle.putString("order_type", orderType)
        eventBundle.putString("page_type", pageType)
        eventBundle.putString("order_number", orderNo)
    }

    /**
     * Store takes precedence over address here, which is the reverse of putAddressParams. All
     * three keys are always written. Without a store, store_name becomes the literal "NULL", and
     * with neither store nor address, or with no SavedAddress at all, both ids become 0. store_id
     * is written as an Int here, while putAddressParams writes it as a String.
     */
    @JvmStatic
    fun putStoreAddressParams(eventBundle: Bundle, savedAddress: SavedAddress?) {
        // Every branch below assigns all three of these uninitialized vals exactly once, and the
        // compiler checks that definite assignment.
        val storeId: Int
        val storeName: String?
        val cityId: Int
        if (savedAddress != null) {
            when {
                savedAddress.store != null -> {
                    storeId = savedAddress.store!!.storeId
                    storeName = savedAddress.store!!.nameEn
                    cityId = savedAddress.store!!.cityId
                }
                // Address-only selection: both ids come from the address, and no store name is
                // available.
                savedAddress.address != null -> {
                    storeId = savedAddress.address!!.storeId
                    storeName = "NULL"
                    cityId = savedAddress.address!!.cityId
                }
                else -> {
                    storeId = 0
                    storeName = "NULL"
                    cityId = 0
                }
            }
        } else {
            storeId = 0
            storeName = "NULL"
            cityId = 0
        }
        eventBundle.putInt("city_id", cityId)
        eventBundle.putInt("store_id", storeId)
        eventBundle.putString("store_name", storeName)
    }

    /**
     * Works on the cart-side com.torlevex.api.model.Amount, while putDeliveryAmountParams applies
     * the same rules to the checkout Amount type. A null amount writes nothing. Example: a fee of
     * 5 with breakup [baseprice 4, surcharge 1] gives delivery_fee 5.0, base_fee 4.0, surge_charge
     * 1.0 and delivery_discount 0.0.
     */
    @JvmStatic
    fun putDeliveryFeeParams(eventBundle: Bundle, amount: com.torlevex.api.model.Amount?) {
        if (amount != null) {
            eventBundle.putDouble("delivery_fee", amount.getAmount().toDouble())
            if (amount.deliveryBreakup != null && amount.deliveryBreakup.size > 0) {
                // surge_charge and delivery_discount are preset to 0.0 so they are present
                // whenever a breakup exists. base_fee has no default and is written only when a
                // baseprice entry is found. With a null or empty breakup, none of the three keys
                // is written.
                eventBundle.putDouble("surge_charge", 0.0)
                eventBundle.putDouble("delivery_discount", 0.0)
                // Type names match without regard to case. A later entry of the same type
                // overwrites an earlier one, and null entries and unknown types are skipped.
                for (i in 0 until amount.deliveryBreakup.size) {
                    val model = amount.deliveryBreakup[i]
                    if (model != null) {
                        if (model.type.equals("baseprice", ignoreCase = true)) {
                            eventBundle.putDouble("base_fee", model.value.toDouble())
                        } else if (model.type.equals("surcharge", ignoreCase = true)) {
                            eventBundle.putDouble("surge_charge", model.value.toDouble())
                        } else if (model.type.equals("discount", ignoreCase = true)) {
                            eventBundle.putDouble("delivery_discount", model.value.toDouble())
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the checkout order's amount list for discount and shipping entries. With a null order
     * or an empty list nothing is written, not even the delivery fields. total_discount defaults
     * to 0.0 and the last DISCOUNT entry wins. The last SHIPPING entry goes to
     * putDeliveryAmountParams, which writes nothing when no such entry was found.
     */
    @JvmStatic
    fun putOrderDiscountParams(eventBundle: Bundle, orderInfo: OrderInfo?) {
        if (orderInfo?.amount != null && orderInfo.amount.size > 0) {
            eventBundle.putDouble("total_discount", 0.0)
            var deliveryAmount: Amount? = null
            for (i in orderInfo.amount.indices) {
                val amount = orderInfo.amount[i]
                if (amount != null && amount.type.equals("SHIPPING", ignoreCase = true)) {
                    deliveryAmount = amount
                } else if (amount != null && amount.type.equals("discount", ignoreCase = true)) {
                    eventBundle.putDouble("total_discount", amount.getAmount().toDouble())
                }
            }
            // Runs after the loop, so only the final SHIPPING entry in the list supplies the
            // delivery fields.
            putDeliveryAmountParams(eventBundle, deliveryAmount)
        }
    }

    /**
     * Address takes precedence over store here. With an address, only store_id (as a String) and
     * city_id are written, and store_name is written only for a store. A null SavedAddress, or one
     * with neither part, leaves the bundle unchanged, unlike putStoreAddressParams, which writes
     * zeros and "NULL".
     */
    @JvmStatic
    fun putAddressParams(eventBundle: Bundle, savedAddress: SavedAddress?) {
        if (savedAddress != null && savedAddress.address != null) {
            eventBundle.putString("store_id", savedAddress.address!!.storeId.toString())
            eventBundle.putInt("city_id", savedAddress.address!!.cityId)
        } else if (savedAddress != null && savedAddress.store != null) {
            eventBundle.putString("store_id", savedAddress.store!!.storeId.toString())
            eventBundle.putString("store_name", savedAddress.store!!.nameEn)
            eventBundle.putInt("city_id", savedAddress.store!!.cityId)
        }
    }

    /**
     * Same rules as putDeliveryFeeParams, for the checkout Amount type. delivery_fee is written
     * whenever the amount is non-null. The zero defaults for surge_charge and delivery_discount
     * appear only when a breakup exists, and the last matching entry of each type wins.
     */
    @JvmStatic
    fun putDeliveryAmountParams(eventBundle: Bundle, deliveryAmount: Amount?) {
        if (deliveryAmount != null) {
            eventBundle.putDouble("delivery_fee", deliveryAmount.getAmount().toDouble())
            if (deliveryAmount.deliveryBreakup != null && deliveryAmount.deliveryBreakup.size > 0) {
                eventBundle.putDouble("surge_charge", 0.0)
                eventBundle.putDouble("delivery_discount", 0.0)
                for (i in deliveryAmount.deliveryBreakup.indices) {
                    val model = deliveryAmount.deliveryBreakup[i]
                    if (model != null) {
                        if (model.type.equals("baseprice", ignoreCase = true)) {
                            eventBundle.putDouble("base_fee", model.value.toDouble())
                        } else if (model.type.equals("surcharge", ignoreCase = true)) {
                            eventBundle.putDouble("surge_charge", model.value.toDouble())
                        } else if (model.type.equals("discount", ignoreCase = true)) {
                            eventBundle.putDouble("delivery_discount", model.value.toDouble())
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs a single-item add_to_cart, then the personalization add event, with quantity fixed at
     * 1. The event goes straight to App.analytics, so it carries no user_id, user_type or
     * screen_name, although the selected address fields are added.
     */
    @JvmStatic
    fun sendAddToCartSimple(
        productDbDto: ProductDbDto,
        storeProductItemTable: CustomizationTable?,
        currency: String?
    ) {
        // Without a customization row, the special price is used only when it is above 0,
        // otherwise the original price. For example, special 0 and original 12.5 give 12.5, while
        // special 9.9 gives 9.9. A customization row's sellingPrice always overrides both.
        val sellingPrice:Float=
            if (storeProductItemTable == null) {
                if (productDbDto.specialPrice > 0) productDbDto.specialPrice else productDbDto.originalPrice
            } else storeProductItemTable.sellingPrice

        val firebaseParams1 = Bundle()
        firebaseParams1.putString("item_id", productDbDto.id.toString())
        firebaseParams1.putString("item_name", productDbDto.name)
        firebaseParams1.putString("item_category", productDbDto.catId.toString())
        firebaseParams1.putString("item_category2", productDbDto.typeId.toString())
        firebaseParams1.putInt("quantity", 1)
        firebaseParams1.putString("item_brand", "ACME")
        firebaseParams1.putDouble("price", sellingPrice.toDouble())
        firebaseParams1.putString("currency", currency)
        firebaseParams1.putLong("index", 1)
        firebaseParams1.putInt("value", 1)


        // The item bundle is nested with putBundle under items as a single bundle. The
        // remove_from_cart methods store a one-element Parcelable array there instead.
        val parent = Bundle()
        parent.putBundle("items", firebaseParams1)
        val locale = Locale.ENGLISH
        // Human-readable summary in the form "id, name, price", using Kotlin's Float formatting;
        // id 12, name Burger and price 12.5 give "12, Burger, 12.5".
        parent.putString(
            "ITEM_LIST",
            "${productDbDto.id}, ${productDbDto.name}, $sellingPrice"
        )
        // Uses the address selected in AppContainer at call time, since no address is passed in.
        putAddressParams(parent, AppContainer.get().component.getSelectedAddress())
        App.analytics.logEvent(parent, "add_to_cart")
        // This call is not inside a try. A null currency fails the !! in sendAddEcommerceEvent,
        // and that exception reaches the caller after add_to_cart has already been logged.
        sendAddEcommerceEvent(
            productDbDto,
            currency,
            "MENU_LIST",
            1,
            sellingPrice.toFloat()
        )
    }

    /**
     * Sends a personalization add event carrying one AddProductRequestModel under the "product"
     * key. productDbDto and currency must be non-null, because the !! operators throw otherwise.
     * requestFrom tags the source and is passed through unchanged; the callers here pass
     * "MENU_LIST" or "Menu".
     */
    @JvmStatic
    fun sendAddEcommerceEvent(
        productDbDto: ProductDbDto?,
        currency: String?,
        requestFrom: String?,
        quantity: Int,
        sellingPrice: Float
    ) {
        val map = HashMap<String, Any>()
        // The arguments are positional and must follow the constructor's order. Ids, timestamp,
        // quantity and prices are turned into strings, and the product id is passed twice.
        map["product"] = AddProductRequestModel(
            productDbDto!!.categoryName,
            productDbDto.id.toString(),
            productDbDto.name,
            DateTimeHelper.currentTimestamp(),
            quantity.toString(),
            sellingPrice.toString(),
            productDbDto.id.toString(),
            currency!!,
            productDbDto.originalPrice.toString(),
            productDbDto.currency,
            productDbDto.catId.toString()
        )
        PersonalizationAnalytics.resetCountry()
        // The shared CountryPrefManager instance is created on first use, so it is set before the
        // !! below reads it.
        if (CountryPrefManager.instance == null) {
            CountryPrefManager.instance = CountryPrefManager()
        }
        val countryPrefManager = CountryPrefManager.instance!!
        val browserId = countryPrefManager.personalizationBrowserId
        // The personalization event is sent only when a browser id is stored. A null or empty id
        // skips it without any error.
        if (browserId != null && browserId.length != 0) {
            PersonalizationAnalytics.personalizationHelper.logAddEvents(requestFrom,map, AddToCartEventParams())
        }
    }

    /**
     * Cart-side counterpart of putOrderDiscountParams. It reads the cart validation amounts,
     * defaults total_discount to 0.0, lets the last DISCOUNT entry win, and passes the last
     * SHIPPING entry to putDeliveryFeeParams. A null model or an empty list writes nothing.
     */
    @JvmStatic
    fun putTotalDiscountParams(eventBundle: Bundle, cartModel: CartValidationResModel?) {
        if (cartModel?.getAmounts() != null && cartModel.getAmounts().size > 0) {
            eventBundle.putDouble("total_discount", 0.0)
            var deliveryAmount: com.torlevex.api.model.Amount? = null
            for (i in cartModel.getAmounts().indices) {
                val amount = cartModel.getAmounts()[i]
                if (amount != null && amount.type.equals("SHIPPING", ignoreCase = true)) {
                    deliveryAmount = amount
                } else if (amount != null && amount.getType().equals("discount", ignoreCase = true)) {
                    eventBundle.putDouble(
                        "total_discount",
                        amount.getAmount().toDouble()
                    )
                }
            }
            putDeliveryFeeParams(eventBundle, deliveryAmount)
        }
    }


    /**
     * Logs add_to_cart from a stored cart row. Unlike the menu variants, it writes no quantity,
     * value or address fields, sends no personalization event, and bypasses sendEvent.
     */
    @JvmStatic
    fun sendAddToCartFromCart(cartTable: CartTable, currency: String?) {

        val sellingPrice:Float = cartTable.getSellingPrice()

        val firebaseParams1 = Bundle()
        firebaseParams1.putString("item_id", cartTable.productId.toString())
        firebaseParams1.putString("item_name", cartTable.name)
        firebaseParams1.putString("item_category", cartTable.catId.toString())
        firebaseParams1.putString("item_brand", "ACME")
        firebaseParams1.putDouble("price", sellingPrice.toDouble())
        firebaseParams1.putString("currency", currency)
        firebaseParams1.putLong("index", 1)

        val parent = Bundle()
        parent.putBundle("items", firebaseParams1)
        val locale = Locale.ENGLISH
        parent.putString("ITEM_LIST", "${cartTable.productId}, ${cartTable.name}, $sellingPrice")
        App.analytics.logEvent(parent, "add_to_cart")
    }

    /**
     * Full add_to_cart for a product with an optional customization. It fills the item categories,
     * spicy tag, variant, quantity and value, routes the event through sendEvent with screen
     * "Menu", and then sends the LTO event for limited offers and the personalization add event.
     */
    @JvmStatic
    fun sendAddToCartProduct(
        product: ProductDbDto,
        storeProductItem: Customization?,
        currency: String?,
        quantity: Int
    ) {
        // finalPrice applies only when there is no customization; otherwise the customization's UI
        // selling price is used.
        val sellingPrice: Float =
            if (storeProductItem == null) product.finalPrice else storeProductItem.customizationUiDtoV1.sellingPrice

        val firebaseParams1 = Bundle()
        firebaseParams1.putString("item_id", product.id.toString())
        firebaseParams1.putString("item_name", product.name)
        // item_category holds the category name here, while the other add and remove methods put
        // the numeric catId there. In this method catId moves to item_category3.
        firebaseParams1.putString("item_category", product.categoryName)
        firebaseParams1.putString(
            "item_category2",
            product.typeId.toString()
        )
        firebaseParams1.putString("item_category3", product.catId.toString())

        // Tag of the first selected link in a spicy option group, empty when none is found
        var tag: String? = ""
        try {
            // Builds the customization data for this product and its selection; the remaining
            // constructor arguments are passed as null, 0 and false.
            val productCustomization = CustomizationDataLoader(product, storeProductItem, null, 0, false).load()
            // The labeled break ends both loops at the first selected link of the first spicy
            // group that has one. A spicy group with no selected link lets the search continue to
            // the next group.
            outer@ for (i in productCustomization.customizationData.indices) {
                if (productCustomization.customizationData[i] is BundleProductOptions) {
                    val bundleProductOptions =
                        productCustomization.customizationData[i] as BundleProductOptions
                    // isSpicy must equal 1. Any other value, or a null or empty link list, skips
                    // the group.
                    if  (bundleProductOptions.isSpicy == 1 && bundleProductOptions.productLinksList != null && bundleProductOptions.productLinksList.size > 0) {
                        val productLinksList = bundleProductOptions.productLinksList
                        if (productLinksList != null && productLinksList.size > 0) {
                            for (j in productLinksList.indices) {
                                val productLinkOption = productLinksList[j]
                                if (productLinkOption != null && productLinkOption.selected == 1) {
                                    tag = productLinkOption.tag
                                    break@outer
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while loading or scanning leaves item_category4 empty instead of
            // stopping the event.
            tag = ""
        }
        firebaseParams1.putString("item_category4", tag)



        // The variant text comes from CommonUtils for the same product and selection used for the
        // price.
        firebaseParams1.putString(
            "item_variant",
            CommonUtils.getSelectedOptionTitle(product, storeProductItem),
        )
        firebaseParams1.putInt("quantity", quantity)

        firebaseParams1.putString("item_brand", "acme")
        firebaseParams1.putDouble("price", sellingPrice.toDouble())

        firebaseParams1.putString(
            "currency",
            currency
        )
        firebaseParams1.putLong("index", 1)
        // value equals the unit price times one and ignores quantity. For example, price 4.5 with
        // quantity 3 still gives value 4.5.
        firebaseParams1.putDouble("value", (1.0f * sellingPrice).toDouble())
        val parent = Bundle()
        parent.putBundle("items", firebaseParams1)

        val locale = Locale.ENGLISH
        parent.putString(
            "ITEM_LIST", "${product.id}, ${product.name}, $sellingPrice"
        )

        // currency is also written at the top level, which sendAddToCartSimple does not do.
        parent.putString("currency", currency)
        val savedAddress: SavedAddress? = AppContainer.get().component.getSelectedAddress()
        putAddressParams(parent, savedAddress)

        // Sent through sendEvent, so user_id, user_type and screen_name "Menu" are added to this
        // bundle before logging.
        sendEvent(
            parent,
            "add_to_cart",
            "Menu"
        )
        // Both follow-up events share this try. An exception in the LTO branch skips the
        // personalization event, and any exception here, such as a null currency hitting !!, is
        // swallowed.
        try {
            if (product.limitedOffer == 1) {
                var storeId = ""
                var storeName: String? = ""
                // Address beats store for store_id. store_name stays empty unless the store branch
                // is taken, and both stay empty with no selected address.
                if (savedAddress != null) {
                    if (savedAddress.address != null) {
                        storeId = savedAddress.address!!.storeId.toString()
                    } else if (savedAddress.store != null) {
                        storeId = savedAddress.store!!.storeId.toString()
                        storeName = savedAddress.store!!.nameEn
                    }
                }
                sendLtoAddToCart(
                    "MenuScreen",
                    "${product.id}, ${product.name}, $sellingPrice",
                    DateTimeHelper.currentDate(),
                    storeName,
                    storeId
                )
            }
            sendAddEcommerceEvent(
                product,
                currency,
                "Menu",
                quantity,
                sellingPrice.toFloat()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Maps "STORE" in any case to "PICKUP" and returns every other value unchanged, including null
     * and empty. For example, "store" gives "PICKUP" and "DELIVERY" stays "DELIVERY".
     */
    @JvmStatic
    fun normalizeOrderType(orderType: String?): String? {
        return if (isEmpty(orderType) || !orderType.equals("STORE", ignoreCase = true)) orderType else "PICKUP"
    }

    /**
     * Logs a QRAction event that describes a scanned pickup link under screen "Home". The optional
     * product and coupon parts are included only when non-empty.
     */
    @JvmStatic
    fun sendQrScanAction(
        pickupData: DeepLinkPickupData,
        status: String?,
        failureMsg: String?,
        inAppScan: Boolean
    ) {
        val parent = Bundle()
        parent.putString("EventCategory", pickupData.category)
        val sb = StringBuilder()
        // EventAction example: country X, store 12 and coupon save10 give "CountryName: X,
        // StoreID: 12, Coupon: SAVE10". The coupon is upper-cased with the default locale.
        sb.append("CountryName: ").append(pickupData.countryName).append(", StoreID: ")
            .append(pickupData.storeId)
        if (!isEmpty(pickupData.productId))
            sb.append(", Product_ID: ").append(pickupData.productId)
        if (!isEmpty(pickupData.couponCode)) sb.append(", Coupon: ").append(pickupData.couponCode.uppercase(Locale.getDefault()))
        parent.putString("EventAction", sb.toString())
        // The first-launch flag defaults to true when it was never stored. In that case the scan
        // is labelled "Deferred deeplink" whatever inAppScan says.
        val eventLabel = if (PrefManager.getInstance().preferences.getBoolean("IS_APP_FIRST_TIME_LAUNCH", true))
            "Deferred deeplink"
        else if (inAppScan) "InAppScan" else "OutsideAppScan"
        parent.putString("EventLabel", eventLabel)
        // QRType joins its parts without separators: always "Store", then "Product" and "Coupon"
        // when present. This gives values such as "StoreCoupon" or "StoreProductCoupon".
        val sb1 = StringBuilder()
        sb1.append("Store")
        if (!isEmpty(pickupData.productId)) sb1.append("Product")
        if (!isEmpty(pickupData.couponCode)) sb1.append("Coupon")
        parent.putString("QRType", sb1.toString())
        parent.putString("ActionType", status)
        // SelectionType carries the failure message, and is written only when a message is given.
        if (!isEmpty(failureMsg)) parent.putString("SelectionType", failureMsg)
        sendEvent(parent, "QRAction", "Home")
    }

    /**
     * Logs ScanQR with an optional label, store value and link. A storeDetails value of 0 is
     * treated as absent and not written.
     */
    @JvmStatic
    fun sendScanQr(category: String?, eventLabel: String?, action: String?, deeplink: String?, screenName: String?, storeDetails: Int) {
        val parent = EventBundleFactory.create("EventCategory", category, "EventAction", action)
        if (!isEmpty(eventLabel)) parent.putString("EventLabel", eventLabel)
        if (storeDetails != 0) parent.putInt("StoreDetails", storeDetails)
        // Links of 100 characters or more are cut to their first 98. A 120-character link keeps 98
        // characters, while a 99-character one is kept whole.
        if (!isEmpty(deeplink)) parent.putString(
            "Deeplink",
            if (deeplink!!.length >= 100) deeplink.substring(0, 98) else deeplink
        )
        sendEvent(parent, "ScanQR", screenName)
    }

    /**
     * The pairing passed in here puts eventLabel under event_action and screenName under
     * event_category. The event is logged directly, so no user fields or screen_name are added.
     */
    @JvmStatic
    fun sendPayOnlinePopUp(storeId: Int, eventLabel: String?, screenName: String?, serviceType: String?) {
        val parent = EventBundleFactory.create("event_action", eventLabel, "event_category", screenName)
        parent.putInt("store_id", storeId)
        parent.putString("order_type", serviceType)
        parent.putString("page_type", "PayOnlinePopUp")
        App.analytics.logEvent(parent, "pay_online_popup")
    }

    /**
     * Logged directly without user fields. The promotions variant below differs only in its event
     * name.
     */
    @JvmStatic
    fun sendMarketingConsent(eventCategory: String?, count: String?) {
        val parent = EventBundleFactory.create("EventCategory", eventCategory, "EventAction", count)
        App.analytics.logEvent(parent, "marketing_consent")
    }

    @JvmStatic
    fun sendMarketingConsentPromotions(eventCategory: String?, count: String?) {
        val parent = EventBundleFactory.create("EventCategory", eventCategory, "EventAction", count)
        App.analytics.logEvent(parent, "marketing_consent_promotions")
    }

    /**
     * A position of -1 means there is no widget position, and it is left out. A null previousTime
     * leaves out EventLabel, while an empty string is still written.
     */
    @JvmStatic
    fun sendLocationBarClick(position: Int, category: String?, previousTime: String?, screenName: String?) {
        val parent = EventBundleFactory.create("EventCategory", "LocationBar", "EventAction", category)
        if (previousTime != null) {
            parent.putString("EventLabel", previousTime)
        }
        if (position != -1) {
            parent.putInt("WidgetPosition", position)
        }
        sendEvent(parent, "ClickedOnHome", screenName)
    }

    /**
     * Common sending path: user fields are written first, then screen_name when it is non-empty,
     * then the event is logged. Any user_id or user_type already in the bundle is overwritten. A
     * screen_name already present, for example from putOrderParams, is kept when screenName is
     * null or empty.
     */
    @JvmStatic
    fun sendEvent(eventBundle: Bundle, eventName: String?, screenName: String?) {
        putUserParams(eventBundle)
        if (!isEmpty(screenName)) {
            eventBundle.putString("screen_name", screenName)
        }
        App.analytics.logEvent(eventBundle, eventName)
    }

    /**
     * Alias with the same arguments; it behaves exactly like sendEvent.
     */
    @JvmStatic
    fun logEvent(eventBundle: Bundle, eventName: String?, screenName: String?) = sendEvent(eventBundle, eventName, screenName)

    /**
     * user_id is always written, as "" when the stored id is empty. user_type is "Registered" only
     * when the user is logged in with login type 0; any other login type, or a logged-out user,
     * gives "Guest". updateUserTypeProperty applies the same rule.
     */
    @JvmStatic
    fun putUserParams(eventBundle: Bundle) {
        val userId = PrefManager.getInstance().userId
        eventBundle.putString("user_id", if (isEmpty(userId)) "" else userId)
        val userType = if (AppContainer.get().component.isLoggedIn &&
            AppContainer.get().component.getLoginType() == 0
        ) "Registered" else "Guest"
        eventBundle.putString("user_type", userType)
    }

    /**
     * Nothing is logged for a null or empty coupon. Otherwise the code is stored as given, without
     * upper-casing.
     */
    @JvmStatic
    fun sendOfferRedeemed(couponCode: String?) {
        if (!isEmpty(couponCode)) {
            val parent = EventBundleFactory.create("EventCategory", "Offers", "EventAction", "redeemOffer")
            parent.putString("offerName", couponCode)
            App.analytics.logEvent(parent, "redeemOffer")
        }
    }

    /**
     * The LTO helpers all log under the single event name "LTO" and tell cases apart by
     * EventCategory, EventLabel and EventAction. They bypass sendEvent, so no user fields are
     * added.
     */
    @JvmStatic
    fun sendLtoCustomizeScreen(category: String?, title: String?, message: String?, itemList: String?, time: String?) {
        val parent = EventBundleFactory.create("EventCategory", category, "EventLabel", "CustomizeScreen")
        parent.putString("EventAction", title)
        parent.putString("ITEM_LIST", itemList)
        parent.putString("Time", time)
        parent.putString("Message", message)

        App.analytics.logEvent(parent, "LTO")
    }

    /**
     * Category, label and action are fixed; only the item list and time vary.
     */
    @JvmStatic
    fun sendLtoViewCart(itemList: String?, time: String?) {
        val parent = EventBundleFactory.create("EventCategory", "LTOViewCart", "EventLabel", "CartScreen")
        parent.putString("EventAction", "ViewCart")
        parent.putString("ITEM_LIST", itemList)
        parent.putString("Time", time)
        App.analytics.logEvent(parent, "LTO")
    }

    /**
     * offerSlug is used as the EventLabel, so events are grouped per offer.
     */
    @JvmStatic
    fun sendLtoMaxQtyPopUp(action: String?, offerSlug: String?, message: String?, itemList: String?, time: String?) {
        val parent = EventBundleFactory.create("EventCategory", "LTOPopUpMaxQty", "EventLabel", offerSlug)
        parent.putString("EventAction", action)
        parent.putString("ITEM_LIST", itemList)
        parent.putString("Time", time)
        parent.putString("Message", message)
        App.analytics.logEvent(parent, "LTO")
    }


    /**
     * Fixed category, label and action for a click on the item-not-available notice shown on the
     * menu.
     */
    @JvmStatic
    fun sendLtoClickHereItemNotAvailable(itemList: String?, time: String?) {
        val parent = EventBundleFactory.create("EventCategory", "LTOItemNotAvailable", "EventLabel", "MenuScreen")
        parent.putString("EventAction", "ClickedClickHereItemNotAvailable")
        parent.putString("ITEM_LIST", itemList)
        parent.putString("Time", time)
        App.analytics.logEvent(parent, "LTO")
    }

    /**
     * Same category as the click variant above, but the label comes from the caller and the action
     * is fixed to the view.
     */
    @JvmStatic
    fun sendLtoItemNotAvailable(eventLabel: String?, itemList: String?, time: String?) {
        val parent = EventBundleFactory.create("EventCategory", "LTOItemNotAvailable", "EventLabel", eventLabel)
        parent.putString("EventAction", "ViewItemNotAvailable")
        parent.putString("ITEM_LIST", itemList)
        parent.putString("Time", time)
        App.analytics.logEvent(parent, "LTO")
    }

    /**
     * Goes through sendEvent under PaymentMethod, the event name it shares with the
     * confirmation-time and payment-failure helpers.
     */
    @JvmStatic
    fun sendLightningPayEvent(eventLabel: String?, eventAction: String?, screenName: String?) {
        val parent = EventBundleFactory.create("EventCategory", "LightningPay", "EventAction", eventAction)
        parent.putString("EventLabel", eventLabel)
        sendEvent(parent, "PaymentMethod", screenName)
    }

    /**
     * startTime must use the same clock as System.currentTimeMillis(). The integer division
     * truncates, so 2,999 ms elapsed records 2, and a start time in the future gives a negative
     * value.
     */
    @JvmStatic
    fun sendLightningPayConfirmationTime(startTime: Long) {
        val parent = EventBundleFactory.create("EventCategory", "LightningPay", "EventAction", "TIME")
        parent.putString("EventLabel", "PaymentConfirmation")
        // Elapsed seconds since the given start time
        parent.putLong("RecordValue", (System.currentTimeMillis() - startTime) / 1000L)
        sendEvent(parent, "PaymentMethod", "Checkout")
    }

    /**
     * A null or empty login method is stored as "", so the key is always present. sendSignInStart
     * follows the same shape with its own action.
     */
    @JvmStatic
    fun sendLoginComplete(loginMethod: String?, screenName: String?) {
        val parent = Bundle()
        parent.putString("loginMethod", if (isEmpty(loginMethod)) "" else loginMethod)
        parent.putString("EventAction", "loginComplete")
        parent.putString("EventCategory", "sign_in")
        sendEvent(parent, "loginComplete", screenName)
    }

    @JvmStatic
    fun sendUserLoggedOut(eventCategory: String?, eventAction: String?, screenName: String?) {
        sendEvent(EventBundleFactory.create("EventCategory", eventCategory, "EventAction", eventAction), "UserLoggedOut", screenName)
    }

    /**
     * The optional label and add-ons are written only when non-empty. The event is logged directly
     * without user fields.
     */
    @JvmStatic
    fun sendMakeItAMeal(eventCategory: String?, eventLabel: String?, addOns: String?) {
        val parent = SingleEventBundleFactory.create("EventCategory", eventCategory)
        if (!isEmpty(eventLabel)) {
            parent.putString("EventLabel", eventLabel)
        }
        if (!isEmpty(addOns)) {
            parent.putString("Add_Ons", addOns)
        }
        App.analytics.logEvent(parent, "MakeItaMeal")
    }

    /**
     * Each field is optional and skipped when empty. order_type passes through normalizeOrderType,
     * so "STORE" is recorded as "PICKUP".
     */
    @JvmStatic
    fun sendMapBasedPickup(
        eventCategory: String?,
        eventAction: String?,
        eventLabel: String?,
        orderType: String?,
        screenName: String?
    ) {
        val parent = Bundle()
        if (!isEmpty(eventCategory)) {
            parent.putString("EventCategory", eventCategory)
        }
        if (!isEmpty(eventAction)) {
            parent.putString("EventAction", eventAction)
        }
        if (!isEmpty(eventLabel)) {
            parent.putString("EventLabel", eventLabel)
        }
        if (!isEmpty(orderType)) {
            parent.putString("order_type", normalizeOrderType(orderType))
        }
        sendEvent(parent, "MapBasedPickup", screenName)
    }

    /**
     * The optional fields are written only when non-empty, but country is always written under the
     * key "county", even when it is null.
     */
    @JvmStatic
    fun sendOtpEvent(
        eventCategory: String?,
        eventLabel: String?,
        eventAction: String?,
        country: String?,
        userType: String?,
        otpVerification: String?,
        zeroOmission: String?,
        screenName: String?
    ) {
        val parent = EventBundleFactory.create("EventCategory", eventCategory, "EventLabel", eventLabel)
        if (!isEmpty(eventAction)) {
            parent.putString("EventAction", eventAction)
        }
        if (!isEmpty(userType)) {
            parent.putString("UserType", userType)
        }
        if (!isEmpty(otpVerification)) {
            parent.putString("OTPVerification", otpVerification)
        }
        if (!isEmpty(zeroOmission)) {
            parent.putString("ZeroOmission", zeroOmission)
        }
        parent.putString("county", country)
        sendEvent(parent, "OTP", screenName)
    }

    /**
     * Both coupon names are upper-cased with the default locale. oldCouponName is non-null and
     * needs no check, while a missing new name becomes "". cart_id is "" when there is no cart
     * model.
     */
    @JvmStatic
    fun sendCouponReplaced(
        pageType: String?,
        couponCategory: String?,
        couponName: String?,
        cartModel: CartValidationResModel?,
        savedAddress: SavedAddress?,
        progressiveCoupon: String?,
        oldCouponName: String
    ) {
        val parent = SingleEventBundleFactory.create("page_type", pageType)
        parent.putString("coupon_name", if (!isEmpty(couponName)) couponName!!.uppercase(Locale.getDefault()) else "")
        parent.putString("cart_id", if (cartModel != null) cartModel.cartId else "")
        parent.putString("old_coupon_name", oldCouponName.uppercase(Locale.getDefault()))
        // Category precedence: an explicit category wins, then a non-empty progressive coupon
        // gives "ProgressiveCoupon", and otherwise "NormalCoupon".
        if (!isEmpty(couponCategory)) {
            parent.putString("coupon_category", couponCategory)
        } else if (!isEmpty(progressiveCoupon)) {
            parent.putString("coupon_category", "ProgressiveCoupon")
        } else {
            parent.putString("coupon_category", "NormalCoupon")
        }
        // putOrderTypeParams writes order_type only for recognised delivery types. The fallback
        // below fills in "DELIVERY" in every other case, including a null address.
        putOrderTypeParams(parent, savedAddress)
        if (!parent.containsKey("order_type")) {
            parent.putString("order_type", "DELIVERY")
        }
        // An empty screen name means no screen_name key is added.
        sendEvent(parent, "coupon_replaced", "")
    }

    /**
     * Builds a RiderTracking event from optional strings and the order. Each string field is
     * skipped when empty, except Message, which is written whenever it is non-null, even when it
     * is empty.
     */
    @JvmStatic
    fun sendRiderTracking(
        currency: String?,
        screenName: String?,
        eventCategory: String?,
        eventLabel: String?,
        eventAction: String?,
        orderInfo: OrderInfo?,
        riderStatus: String?,
        riderPhoneNumber: String?,
        orderStatus: String?,
        message: String?
    ) {
        val parent = Bundle()
        if (!isEmpty(eventCategory)) {
            parent.putString("EventCategory", eventCategory)
        }
        if (!isEmpty(eventLabel)) {
            parent.putString("EventLabel", eventLabel)
        }
        if (!isEmpty(eventAction)) {
            parent.putString("EventAction", eventAction)
        }
        // Only the first TOTAL entry is used, written as the amount followed by the upper-cased
        // currency; 25.5 with "usd" gives "25.5 USD". currency is dereferenced with !! only when
        // such an entry exists.
        if (orderInfo != null) {
            if (orderInfo.amount != null && orderInfo.amount.size > 0) {
                for (i in orderInfo.amount.indices) {
                    val amount = orderInfo.amount[i]
                    if (amount != null && amount.type.equals("TOTAL", ignoreCase = true)) {
                        parent.putString("Value", "${amount.getAmount()} ${currency!!.uppercase(Locale.getDefault())}")
                        break
                    }
                }
            }
            parent.putString("OrderID", orderInfo.id)
            // payment_type is written only when the order has a payment with a non-empty name.
            // OrderID is written for any non-null order.
            if (orderInfo.payment != null && !isEmpty(orderInfo.payment.name)) {
                parent.putString("payment_type", orderInfo.payment.name)
            }
        }
        if (!isEmpty(orderStatus)) {
            parent.putString("OrderStatus", orderStatus)
        }
        if (!isEmpty(riderStatus)) {
            parent.putString("RiderStatus", riderStatus)
        }
        if (!isEmpty(riderPhoneNumber)) {
            parent.putString("RiderPhoneNumber", riderPhoneNumber)
        }
        if (message != null) {
            parent.putString("Message", message)
        }
        sendEvent(parent, "RiderTracking", screenName)
    }

    @JvmStatic
    fun sendSignInStart(loginMethod: String?, screenName: String?) {
        val parent = Bundle()
        parent.putString("loginMethod", if (isEmpty(loginMethod)) "" else loginMethod)
        parent.putString("EventAction", "signInStart")
        parent.putString("EventCategory", "sign_in")
        sendEvent(parent, "signInStart", screenName)
    }

    /**
     * This path skips `sendEvent`, so no user or screen fields are attached.
     * `sendSilentPushFcmEvent` adds them with screen "FCM".
     */
    @JvmStatic
    fun sendSilentPushNotification(eventAction: String?, eventLabel: String?) {
        val parent = EventBundleFactory.create("EventCategory", "ClearInBackground", "EventAction", eventAction)
        parent.putString("EventLabel", eventLabel)
        App.analytics.logEvent(parent, "SilentPushNotification")
    }

    @JvmStatic
    fun sendSilentPushFcmEvent(eventAction: String?, eventLabel: String?) {
        val parent = EventBundleFactory.create("EventCategory", "ClearInBackground", "EventAction", eventAction)
        parent.putString("EventLabel", eventLabel)
        sendEvent(parent, "SilentPushNotification", "FCM")
    }

    /**
     * A position of -1 leaves out Position, while WidgetPosition is always written.
     */
    @JvmStatic
    fun sendTopDealsClick(position: Int, widgetPosition: Int, eventLabel: String?) {
        val parent = EventBundleFactory.create("EventCategory", "TopDeals", "EventAction", "ClickedOnTopDeals")
        parent.putString("EventLabel", eventLabel)
        if (position != -1) {
            parent.putInt("Position", position)
        }
        parent.putInt("WidgetPosition", widgetPosition)
        sendEvent(parent, "ClickedOnHome", "Home")
    }

    /**
     * EventAction receives a fixed code only when updateType is "Force" in any case, and ""
     * otherwise. EventLabel is a fixed string. sendAppUpdateClick does the same, keyed on
     * updateType == 1.
     */
    @JvmStatic
    fun sendAppUpdateNotification(updateType: String) {
        val parent = SingleEventBundleFactory.create("EventCategory", updateType)
        parent.putString("EventAction", if (updateType.equals("Force", ignoreCase = true)) "410" else "")
        parent.putString("EventLabel", "10.32.7")
        sendEvent(parent, "AppUpdateNotification", "Home")
    }

    /**
     * rating is stored as an Int under EventAction, unlike the String actions elsewhere, and a
     * null rating leaves it out. The event is logged directly without user fields.
     */
    @JvmStatic
    fun sendFeedback(rating: Int?, feedback: String?, eventLabel: String?, orderStatus: String?) {
        val parent = SingleEventBundleFactory.create("EventCategory", "Feedback")
        if (rating != null) {
            parent.putInt("EventAction", rating)
        }
        if (!isEmpty(eventLabel)) {
            parent.putString("EventLabel", eventLabel)
        }
        if (!isEmpty(orderStatus)) {
            parent.putString("OrderStatus", orderStatus)
        }
        if (!isEmpty(feedback)) {
            parent.putString("Feedback", feedback)
        }
        App.analytics.logEvent(parent, "UserReviews")
    }

    /**
     * The caller chooses the event name. page_type is fixed to map_page, and the CTA and pop-up
     * fields are optional.
     */
    @JvmStatic
    fun sendMapPageCta(
        eventName: String?,
        orderType: String?,
        selectedCta: String?,
        popUpTitle: String?,
        screenName: String?
    ) {
        val parent = EventBundleFactory.create("page_type", "map_page", "order_type", orderType)
        if (!isEmpty(selectedCta)) {
            parent.putString("selected_cta", selectedCta)
        }
        if (!isEmpty(popUpTitle)) {
            parent.putString("pop_up_title", popUpTitle)
        }
        sendEvent(parent, eventName, screenName)
    }

    @JvmStatic
    fun sendHomeWidgetClick(widgetPosition: Int, eventCategory: String?, eventAction: String?) {
        val parent = EventBundleFactory.create("EventCategory", eventCategory, "EventAction", eventAction)
        parent.putInt("WidgetPosition", widgetPosition)
        sendEvent(parent, "ClickedOnHome", "Home")
    }

    /**
     * Sent only when the stored toggle is true. The toggle defaults to false, so nothing is logged
     * until it has been set. eventLabel also serves as the screen name, and the error code is
     * stored as an Int under EventAction.
     */
    @JvmStatic
    fun sendApiError(errorCode: Int, eventCategory: String?, eventLabel: String?) {
        if (PrefManager.getInstance().preferences.getBoolean("ENABLE_API_ERROR_EVENTS", false)) {
            val parent = Bundle()
            parent.putInt("EventAction", errorCode)
            parent.putString("EventCategory", eventCategory)
            parent.putString("EventLabel", eventLabel)
            sendEvent(parent, "ApiError", eventLabel)
        }
    }

    /**
     * store_id is an Int and store_name is written even when null, with page_type fixed to
     * map_page.
     */
    @JvmStatic
    fun sendGetDirectionClick(storeId: Int, orderType: String?, storeName: String?, screenName: String?) {
        val parent = EventBundleFactory.create("page_type", "map_page", "order_type", orderType)
        parent.putInt("store_id", storeId)
        parent.putString("store_name", storeName)
        sendEvent(parent, "get_direction_click", screenName)
    }

    /**
     * method is fixed to "drawer". The CTA and the three order-mode values are written even when
     * null.
     */
    @JvmStatic
    fun sendChangeServiceClick(
        availableOrderMode: String?,
        previousOrderMode: String?,
        selectedOrderMode: String?,
        selectedCta: String?,
        screenName: String?
    ) {
        val parent = EventBundleFactory.create("page_type", "map_page", "method", "drawer")
        parent.putString("selected_cta", selectedCta)
        parent.putString("available_order_mode", availableOrderMode)
        parent.putString("previous_order_mode", previousOrderMode)
        parent.putString("selected_order_mode", selectedOrderMode)
        sendEvent(parent, "change_service_click", screenName)
    }

    @JvmStatic
    fun sendSideMenuClick(eventLabel: String?) {
        val parent = EventBundleFactory.create("EventCategory", "SideMenuOpenSubpart", "EventAction", "ClickedOnSideMenuSubpart")
        parent.putString("EventLabel", eventLabel)
        sendEvent(parent, "ClickedOnHome", "SideMenu")
    }

    /**
     * Each instruction text is followed by a comma, including the last one, so ["No onions",
     * "Extra sauce"] gives "No onions,Extra sauce,". A null or empty list returns "".
     */
    @JvmStatic
    fun joinInstructions(instructions: List<Instructions>?): String {
        val builder = StringBuilder()
        if (instructions != null && instructions.size > 0) {
            for (instruction in instructions) {
                builder.append(instruction.instructionText)
                builder.append(",")
            }
        }
        return builder.toString()
    }

    /**
     * Always logs ClickOnViewCart with the store fields. Only when the screen is exactly "Home"
     * does a second ClickedOnHome event with category CartIcon follow.
     */
    @JvmStatic
    fun trackViewCart(screenName: String?, savedAddress: SavedAddress?) {
        val parent = Bundle()
        parent.putString("EventLabel", screenName)
        putStoreAddressParams(parent, savedAddress)
        sendEvent(parent, "ClickOnViewCart", screenName)
        if (screenName == "Home") {
            val cartIconBundle = Bundle()
            cartIconBundle.putString("EventCategory", "CartIcon")
            sendEvent(cartIconBundle, "ClickedOnHome", screenName)
        }
    }

    /**
     * Derives order_type from deliveryType and from which of address or store is present. 2 with
     * an address gives DELIVERY, 1 with a store gives CARHOP or STORE, and 4 and 5 with a store
     * give DINEIN and DRIVETHRU. Any other combination, such as 2 without an address, writes
     * nothing.
     */
    @JvmStatic
    fun putOrderTypeParams(eventBundle: Bundle, savedAddress: SavedAddress?) {
        if (savedAddress != null) {
            val orderType: String? =
                if (savedAddress.deliveryType == 2 && savedAddress.address != null) {
                    "DELIVERY"
                } else if (savedAddress.deliveryType == 1 && savedAddress.store != null) {
                    // The CARHOP match ignores case here, whereas sendPurchase compares the
                    // sub-type exactly.
                    if (savedAddress.store!!.addressSubType != null &&
                        savedAddress.store!!.addressSubType.equals("CARHOP", ignoreCase = true)
                    ) "CARHOP" else "STORE"
                } else if (savedAddress.deliveryType == 4 && savedAddress.store != null) {
                    "DINEIN"
                } else if (savedAddress.deliveryType == 5 && savedAddress.store != null) {
                    "DRIVETHRU"
                } else {
                    null
                }
            if (!isEmpty(orderType)) {
                eventBundle.putString("order_type", orderType)
            }
        }
    }

    /**
     * Logs the purchase event and, when a browser id is stored, a personalization checkout event,
     * followed by a one-time first_time_purchase. A null order returns without logging anything.
     * The item list is read three times through JSONObjectDecryptHelper: for the item bundles, for
     * ITEM_LIST and for the personalization order details.
     */
    @JvmStatic
    fun sendPurchase(
        couponCode: String?,
        orderInfo: OrderInfo?,
        currency: String?,
        appliedCoupon: String?,
        savedAddress: SavedAddress?
    ) {
        if (orderInfo == null) {
            return
        }
        val amounts = orderInfo.amount
        var total = 0.0f
        var shipping = 0.0f
        // value and shipping come from the last TOTAL and SHIPPING entries and stay 0 when absent.
        // For example, [SHIPPING 5, TOTAL 40] gives value 40.0 and shipping 5.0.
        if (amounts != null && orderInfo.amount.size > 0) {
            for (amount in orderInfo.amount) {
                if (amount.type.equals("SHIPPING", ignoreCase = true)) {
                    shipping = amount.getAmount()
                }
                if (amount.type.equals("TOTAL", ignoreCase = true)) {
                    total = amount.getAmount()
                }
            }
        }
        val items = ArrayList<Bundle>()
        // index is 1-based, and quantity is written as a String here, unlike the Int quantity in
        // add_to_cart.
        for (i in orderInfo.items.indices) {
            val item = orderInfo.items[i]
            val itemBundle = Bundle()
            itemBundle.putString("quantity", JSONObjectDecryptHelper.getInstance().getQuantity(item).toString())
            itemBundle.putString("item_id", JSONObjectDecryptHelper.getInstance().getProductId(item).toString())
            itemBundle.putString("item_name", JSONObjectDecryptHelper.getInstance().getName(item).toString())
            itemBundle.putString("item_category", JSONObjectDecryptHelper.getInstance().getCatId(item).toString())
            itemBundle.putString("item_brand", "ACME")
            itemBundle.putDouble("price", JSONObjectDecryptHelper.getInstance().getPrice(item).toDouble())
            itemBundle.putString("currency", currency)
            itemBundle.putLong("index", i + 1L)
            items.add(itemBundle)
        }
        val parent = Bundle()
        val itemList = StringBuilder()
        // Entries are appended with no separator between items, so two items give "ID:7, Qty:2,
        // 3.5ID:9, Qty:1, 4.0".
        for (i in orderInfo.items.indices) {
            val item = orderInfo.items[i]
            itemList.append("ID:")
            itemList.append(JSONObjectDecryptHelper.getInstance().getProductId(item).toString())
            itemList.append(", Qty:")
            itemList.append(JSONObjectDecryptHelper.getInstance().getQuantity(item).toString())
            itemList.append(", ")
            itemList.append(JSONObjectDecryptHelper.getInstance().getPrice(item).toString())
        }
        // A non-null, non-zero advance time marks a future order. If formatting the slot fails,
        // Slot_Time is left out but PreferredMode stays.
        if (orderInfo.advanceTime != null && orderInfo.advanceTime != 0L) {
            parent.putString("PreferredMode", "Future Order")
            try {
                parent.putString(
                    "Slot_Time",
                    DateFormatHelper.formatTime(orderInfo.advanceTime, "dd MMM | hh:mm a", PrefManager.getLanguage())
                )
            } catch (e: Exception) {
            }
        } else {
            parent.putString("PreferredMode", "Current Order")
        }
        val selectedAddress: SavedAddress? = AppContainer.get().component.getSelectedAddress()
        parent.putString("ITEM_LIST", itemList.toString())
        parent.putString("payment_type", orderInfo.payment.name)
        parent.putString("transaction_id", orderInfo.orderId)
        parent.putDouble("value", total.toDouble())
        parent.putDouble("shipping", shipping.toDouble())
        parent.putString("currency", currency)
        // A non-empty couponCode wins. Otherwise the applied coupon is used, upper-cased, or ""
        // when it is null.
        if (isEmpty(couponCode)) {
            parent.putString("coupon", if (appliedCoupon == null) "" else appliedCoupon.uppercase(Locale.getDefault()))
        } else {
            parent.putString("coupon", couponCode!!.uppercase(Locale.getDefault()))
        }
        parent.putLong("checkout_step", 4L)
        // order_type is upper-cased. PICKUP becomes CARHOP only when the store of the currently
        // selected address has the sub-type exactly "CARHOP".
        val orderType: String =
            if (orderInfo.orderType != null) orderInfo.orderType.uppercase(Locale.getDefault()) else ""
        parent.putString(
            "order_type",
            if (orderType == "PICKUP" && selectedAddress != null && selectedAddress.store != null &&
                selectedAddress.store!!.addressSubType != null &&
                selectedAddress.store!!.addressSubType == "CARHOP"
            ) "CARHOP" else orderType
        )
        // Read before the flag is cleared at the end of this method, so the first purchase reports
        // true.
        parent.putBoolean(
            "first_purchase",
            PrefManager.getInstance().preferences.getBoolean("FIRESTORE_FIRST_TIME_PURCHASE", true)
        )
        // Discount and delivery fields come from the order. Address fields come from the
        // savedAddress argument, not from the selected address used for the CARHOP check.
        putOrderDiscountParams(parent, orderInfo)
        putAddressParams(parent, savedAddress)
        parent.putParcelableArrayList("items", items)
        // A null VAT gives 0.0, and any exception while reading it leaves tax out.
        try {
            parent.putDouble("tax", if (orderInfo.vat == null) 0.0 else orderInfo.vat.getAmount().toDouble())
        } catch (e: Exception) {
        }
        // Segment and base coupon are considered only when the applied coupon is non-empty, and a
        // stored base coupon is preferred. Without one, the applied coupon is used only when
        // couponCode is also non-empty.
        if (!isEmpty(appliedCoupon)) {
            val segmentName = PrefManager.getInstance().preferences.getString("segmentName", "")
            if (!isEmpty(segmentName)) {
                parent.putString("segment_name", segmentName)
            }
            val baseCoupon = PrefManager.getInstance().preferences.getString("baseCoupon", "")
            if (!isEmpty(baseCoupon)) {
                parent.putString("base_coupon", baseCoupon)
            } else if (!isEmpty(couponCode)) {
                parent.putString("base_coupon", appliedCoupon!!.uppercase(Locale.getDefault()))
            }
        }
        val map = HashMap<String, Any>()
        val orderItems = ArrayList<OrderDetail>()
        for (i in orderInfo.items.indices) {
            val item = orderInfo.items[i]
            val detail = OrderDetail()
            detail.quantity = JSONObjectDecryptHelper.getInstance().getQuantity(item).toString()
            detail.productId = JSONObjectDecryptHelper.getInstance().getProductId(item).toString()
            detail.referenceId = JSONObjectDecryptHelper.getInstance().getProductId(item).toString()
            detail.name = JSONObjectDecryptHelper.getInstance().getName(item).toString()
            detail.orderedAt = DateTimeHelper.currentTimestamp()
            detail.status = "PURCHASED"
            detail.price = JSONObjectDecryptHelper.getInstance().getPrice(item).toString()
            detail.currencyCode = currency
            detail.type = JSONObjectDecryptHelper.getInstance().getCatId(item).toString()
            orderItems.add(detail)
        }
        // price is the TOTAL value as a Float string, and cardType is the payment method id as a
        // string. The order's orderId serves as the reference id.
        val model = OrderRequestModel()
        model.referenceId = orderInfo.orderId
        model.orderedAt = DateTimeHelper.currentTimestamp()
        model.status = "PURCHASED"
        model.currencyCode = currency
        model.price = total.toString()
        model.paymentType = orderInfo.payment.name
        model.cardType = orderInfo.payment.paymentMethodId.toString()
        model.orderItems = orderItems
        map["order"] = model
        // Uses the same lazy CountryPrefManager setup and browser-id gate as
        // sendAddEcommerceEvent.
        PersonalizationAnalytics.resetCountry()
        if (CountryPrefManager.instance == null) {
            CountryPrefManager.instance = CountryPrefManager()
        }
        val countryPrefManager = CountryPrefManager.instance!!
        val browserId = countryPrefManager.personalizationBrowserId
        if (browserId != null && browserId.length != 0) {
            PersonalizationAnalytics.personalizationHelper.logCheckoutEvents("CHECK_OUT", map, CheckoutEventParams())
        }
        // Sent after the personalization event; sendEvent adds the user fields and screen
        // "Checkout".
        sendEvent(parent, "purchase", "Checkout")
        // The flag defaults to true and is set to false right after first_time_purchase is sent,
        // so that event is sent once until the preference is reset.
        if (PrefManager.getInstance().preferences.getBoolean("FIRESTORE_FIRST_TIME_PURCHASE", true)) {
            sendEvent(Bundle(), "first_time_purchase", "Checkout")
            PrefManager.getInstance().putBoolean("FIRESTORE_FIRST_TIME_PURCHASE", false)
        }
    }

    /**
     * Category shows cart or checkout, and action shows cutlery or ketchup. Previous is always the
     * opposite of EventLabel: checked gives Previous "unchecked" and EventLabel "checked". The
     * screen follows fromCart.
     */
    @JvmStatic
    fun sendGoGreenChange(checked: Boolean, fromCart: Boolean, cutlery: Boolean) {
        val parent = Bundle()
        if (fromCart) {
            parent.putString("EventCategory", "ChangeFromCart")
        } else {
            parent.putString("EventCategory", "ChangeFromCheckout")
        }
        if (cutlery) {
            parent.putString("EventAction", "ClickedOnNoCutlery")
        } else {
            parent.putString("EventAction", "ClickedOnNoKetchup")
        }
        if (checked) {
            parent.putString("Previous", "unchecked")
            parent.putString("EventLabel", "checked")
        } else {
            parent.putString("Previous", "checked")
            parent.putString("EventLabel", "unchecked")
        }
        sendEvent(parent, "GoGreen", if (fromCart) "Cart" else "Checkout")
    }

    /**
     * Logged directly, so the test name and variant are the only fields.
     */
    @JvmStatic
    fun sendAbTest(testName: String?, testVariant: String?) {
        val parent = EventBundleFactory.create("test_name", testName, "test_variant", testVariant)
        App.analytics.logEvent(parent, "ab_test")
    }

    /**
     * The empty screen name means sendEvent adds user fields but no screen_name.
     */
    @JvmStatic
    fun sendInfoIconClick(eventCategory: String?, eventAction: String?, eventLabel: String?) {
        val parent = EventBundleFactory.create("EventCategory", eventCategory, "EventLabel", eventLabel)
        parent.putString("EventAction", eventAction)
        sendEvent(parent, "ClickedOnIIcon", "")
    }

    @JvmStatic
    fun sendProductCustomization(eventCategory: String?, eventAction: String?, eventLabel: String?) {
        val parent = EventBundleFactory.create("EventLabel", eventLabel, "EventAction", eventAction)
        parent.putString("EventCategory", eventCategory)
        sendEvent(parent, "ProductCustomization", "ProductDetail")
    }

    /**
     * An updateType of 1 selects the fixed EventAction code, and any other value gives "".
     */
    @JvmStatic
    fun sendAppUpdateClick(updateType: Int, eventCategory: String?) {
        val parent = SingleEventBundleFactory.create("EventCategory", eventCategory)
        parent.putString("EventAction", if (updateType == 1) "410" else "")
        parent.putString("EventLabel", "10.32.7")
        sendEvent(parent, "AppUpdateClick", "Home")
    }

    /**
     * Logged directly without user fields. Message, order type and page type are passed as given,
     * nulls included.
     */
    @JvmStatic
    fun trackDeliveryPromise(message: String?, orderType: String?, pageType: String?) {
        val parent = EventBundleFactory.create("Message", message, "order_type", orderType)
        parent.putString("page_type", pageType)
        App.analytics.logEvent(parent, "thirty_min_delivery_tag")
    }

    /**
     * Logged directly, so no user fields or screen_name are added. The coupon is the upper-cased
     * couponCode, else the upper-cased fallback, else "".
     */
    @JvmStatic
    fun sendCouponApplyClick(
        couponCode: String?,
        cartModel: CartValidationResModel?,
        couponPosition: Int?,
        pageType: String?,
        progressiveCoupon: String?,
        savedAddress: SavedAddress?,
        fallbackCoupon: String?,
        eventAction: String?,
        status: String?
    ) {
        val parent = Bundle()
        val coupon = if (!isEmpty(couponCode)) couponCode!!.uppercase(Locale.getDefault())
        else if (!isEmpty(fallbackCoupon)) fallbackCoupon!!.uppercase(Locale.getDefault()) else ""
        parent.putString("status", status)
        parent.putString("EventAction", eventAction)
        parent.putString("coupon", coupon)
        putOrderTypeParams(parent, savedAddress)
        if (!isEmpty(progressiveCoupon)) {
            parent.putString("EventCategory", "ProgressiveCoupon")
        } else {
            parent.putString("EventCategory", "NormalCoupon")
        }
        parent.putString("page_type", pageType)
        // coupon_position is stored 1-based, so position 0 becomes 1, and a null position is left
        // out.
        if (couponPosition != null) {
            parent.putInt("coupon_position", couponPosition + 1)
        }
        if (cartModel != null) {
            // order_value is the first SUB_TOTAL amount, stored as a Float. Nothing is written
            // when there is no such entry.
            for (amount in cartModel.getAmounts()) {
                if (amount != null && amount.type.equals("SUB_TOTAL", ignoreCase = true)) {
                    parent.putFloat("order_value", amount.getAmount())
                    break
                }
            }
        }
        App.analytics.logEvent(parent, "click_on_coupon_apply")
    }

    /**
     * Uses the same price rule as sendAddToCartProduct. items is a one-element Parcelable array,
     * value equals the unit price, and the event goes through sendEvent with screen "Menu".
     */
    @JvmStatic
    fun sendRemoveFromCartProduct(storeProductItem: Customization?, product: ProductDbDto, currency: String?) {
        val sellingPrice: Float =
            if (storeProductItem == null) product.finalPrice else storeProductItem.customizationUiDtoV1.sellingPrice
        val firebaseParams1 = Bundle()
        val bundles = arrayOf(firebaseParams1)
        firebaseParams1.putString("item_id", product.id.toString())
        firebaseParams1.putString("item_name", product.name)
        firebaseParams1.putString("item_category", product.catId.toString())
        firebaseParams1.putString("item_brand", "acme")
        firebaseParams1.putDouble("price", sellingPrice.toDouble())
        firebaseParams1.putDouble("value", (1 * sellingPrice).toDouble())
        firebaseParams1.putString("currency", currency)
        firebaseParams1.putLong("index", 1)
        val parent = Bundle()
        parent.putParcelableArray("items", bundles)
        val locale = Locale.ENGLISH
        parent.putString("ITEM_LIST", "${product.id}, ${product.name}, $sellingPrice")
        parent.putString("currency", currency)
        sendEvent(parent, "remove_from_cart", "Menu")
    }

    @JvmStatic
    fun sendPaymentFailure(eventAction: String?, clickAction: String?, screenName: String?) {
        val parent = EventBundleFactory.create("EventCategory", "PaymentFailure", "EventAction", eventAction)
        parent.putString("EventLabel", "Generic")
        if (!isEmpty(clickAction)) {
            parent.putString("ClickAction", clickAction)
        }
        sendEvent(parent, "PaymentMethod", screenName)
    }

    /**
     * Uses the same price rule as sendAddToCartSimple. The event is logged directly, without user
     * or address fields.
     */
    @JvmStatic
    fun sendRemoveFromCartSimple(
        productDbDto: ProductDbDto,
        storeProductItemTable: CustomizationTable?,
        currency: String?
    ) {
        val sellingPrice: Float =
            if (storeProductItemTable == null) {
                if (productDbDto.specialPrice > 0) productDbDto.specialPrice else productDbDto.originalPrice
            } else storeProductItemTable.sellingPrice
        val firebaseParams1 = Bundle()
        val bundles = arrayOf(firebaseParams1)
        firebaseParams1.putString("item_id", productDbDto.id.toString())
        firebaseParams1.putString("item_name", productDbDto.name)
        firebaseParams1.putString("item_category", productDbDto.catId.toString())
        firebaseParams1.putString("item_brand", "ACME")
        firebaseParams1.putDouble("price", sellingPrice.toDouble())
        firebaseParams1.putString("currency", currency)
        firebaseParams1.putLong("index", 1)
        val parent = Bundle()
        parent.putParcelableArray("items", bundles)
        val locale = Locale.ENGLISH
        parent.putString("ITEM_LIST", "${productDbDto.id}, ${productDbDto.name}, $sellingPrice")
        App.analytics.logEvent(parent, "remove_from_cart")
        // For limited-offer products an LTO product event follows with the same item summary. Any
        // exception there is ignored after remove_from_cart has already been logged.
        try {
            if (productDbDto.limitedOffer == 1) {
                sendLtoProductEvent(
                    "ViewedLTOProductPDP",
                    "CustomizeScreen",
                    "${productDbDto.id}, ${productDbDto.name}, $sellingPrice",
                    DateTimeHelper.currentDate()
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Logs through the FirebaseAnalytics instance from FirebaseAnalyticsHolder rather than
     * App.analytics, with Firebase's name-then-bundle argument order.
     */
    @JvmStatic
    fun sendCartPurge() {
        val bundle = Bundle()
        bundle.putString("EventCategory", "cartPurge")
        bundle.putString("EventLabel", "switchedCountry")
        val purgeBundle = Bundle()
        purgeBundle.putString("EventCategory", "cartPurge")
        purgeBundle.putString("EventLabel", "switchedCountry")
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalyticsHolder.firebaseAnalytics
        firebaseAnalytics.logEvent("cartPurge", purgeBundle)
    }

    /**
     * Sets the user_type user property with the same Registered or Guest rule that putUserParams
     * writes into each event.
     */
    @JvmStatic
    fun updateUserTypeProperty() {
        val userType = if (AppContainer.get().component.isLoggedIn &&
            AppContainer.get().component.getLoginType() == 0
        ) "Registered" else "Guest"
        App.analytics.setUserProperty("user_type", userType)
    }

    /**
     * Logged directly. The selected country and click are passed as given, and the category and
     * action are fixed.
     */
    @JvmStatic
    fun sendChangeCountryPopupClick(eventLabel: String?, selectedCountry: String?, click: String?) {
        val parent = EventBundleFactory.create("SelectedCountry", selectedCountry, "EventCategory", "UseMyLocation")
        parent.putString("EventLabel", eventLabel)
        parent.putString("EventAction", "Change country popup-click")
        parent.putString("Click", click)
        App.analytics.logEvent(parent, "Location")
    }

    /**
     * With no selected landmark, the searched text is recorded as location_access. Otherwise both
     * the searched and the selected landmark are recorded. The screen name is fixed.
     */
    @JvmStatic
    fun sendMapStoreSelection(
        eventName: String?,
        orderType: String?,
        searchedLandmark: String?,
        selectedLandmark: String?
    ) {
        val parent = EventBundleFactory.create("page_type", "map_page", "order_type", orderType)
        if (isEmpty(selectedLandmark)) {
            parent.putString("location_access", searchedLandmark)
        } else {
            parent.putString("searched_landmark", searchedLandmark)
            parent.putString("selected_landmark", selectedLandmark)
        }
        sendEvent(parent, eventName, "MapStoreSelection")
    }

    /**
     * The category is always written, while action, label and feedback are written only when
     * non-empty. The screen name is fixed.
     */
    @JvmStatic
    fun sendAccountDeletion(
        eventCategory: String?,
        eventAction: String?,
        eventLabel: String?,
        additionalFeedback: String?
    ) {
        val parent = SingleEventBundleFactory.create("EventCategory", eventCategory)
        if (!isEmpty(eventAction)) {
            parent.putString("EventAction", eventAction)
        }
        if (!isEmpty(eventLabel)) {
            parent.putString("EventLabel", eventLabel)
        }
        if (!isEmpty(additionalFeedback)) {
            parent.putString("AdditionalFeedback", additionalFeedback)
        }
        sendEvent(parent, "AccountDeletion", "AccountDeletionComplete")
    }

    /**
     * content is written twice, as content and as EventLabel. Position is left out for -1, while
     * WidgetPosition is always written.
     */
    @JvmStatic
    fun sendHomeBannerClick(position: Int, content: String?, widgetPosition: Int, type: String?) {
        val parent = EventBundleFactory.create("content", content, "EventLabel", content)
        parent.putString("Type", type)
        parent.putInt("WidgetPosition", widgetPosition)
        if (position != -1) {
            parent.putInt("Position", position)
        }
        parent.putString("EventCategory", "banner_CTA")
        parent.putString("EventAction", "homepageBannerCTA")
        sendEvent(parent, "homepageBannerCTA", "Home")
    }

    @JvmStatic
    fun sendExploreMenuClick(position: Int, widgetPosition: Int, eventLabel: String?) {
        val parent = EventBundleFactory.create("EventCategory", "ExploreMenu", "EventLabel", eventLabel)
        if (position != -1) {
            parent.putInt("Position", position)
        }
        parent.putInt("WidgetPosition", widgetPosition)
        sendEvent(parent, "ClickedOnHome", "Home")
    }

    /**
     * storeId is a String here. sendAddToCartProduct passes "" for both store fields when no
     * address is selected.
     */
    @JvmStatic
    fun sendLtoAddToCart(
        eventLabel: String?,
        itemList: String?,
        time: String?,
        storeName: String?,
        storeId: String?
    ) {
        val parent = EventBundleFactory.create("EventCategory", "LTOProduct", "EventLabel", eventLabel)
        parent.putString("EventAction", "AddToCartLTOProduct")
        parent.putString("ITEM_LIST", itemList)
        parent.putString("Time", time)
        parent.putString("Store_name", storeName)
        parent.putString("Store_id", storeId)
        App.analytics.logEvent(parent, "LTO")
    }

    /**
     * The category and label are fixed for home-screen LTO banners; only the action, banner name
     * and time vary.
     */
    @JvmStatic
    fun sendLtoBannerEvent(eventAction: String?, bannerName: String?, time: String?) {
        val parent = EventBundleFactory.create("EventCategory", "LTOBanner", "EventLabel", "HomeScreen")
        parent.putString("EventAction", eventAction)
        parent.putString("BannerName", bannerName)
        parent.putString("Time", time)
        App.analytics.logEvent(parent, "LTO")
    }

    /**
     * Generic LTO product event in which the caller supplies the action and label.
     * sendRemoveFromCartSimple uses it for limited offers.
     */
    @JvmStatic
    fun sendLtoProductEvent(eventAction: String?, eventLabel: String?, itemList: String?, time: String?) {
        val parent = EventBundleFactory.create("EventCategory", "LTOProduct", "EventLabel", eventLabel)
        parent.putString("EventAction", eventAction)
        parent.putString("ITEM_LIST", itemList)
        parent.putString("Time", time)
        App.analytics.logEvent(parent, "LTO")
    }

    /** The sister apps' logins offered on the AMR onboarding ("name phone," each); only names are logged. */
    @JvmStatic
    fun logSsoAccounts(accounts: String?) {
        // A null accounts string gives a null EventLabel. sendEvent adds the user fields and
        // screen "Onboarding".
        val parent = EventBundleFactory.create("EventCategory", "SSO", "EventLabel", namesOnly(accounts))
        sendEvent(parent, "sso_accounts", "Onboarding")
    }

    /**
     * First removes every run that starts with an optional + and a digit and continues over
     * digits, spaces, parentheses, dots and hyphens. It then pulls each comma back onto the word
     * before it and trims. "A +1 (555) 010-0200, B 0300," becomes "A, B,", and digits inside a
     * name are removed as well.
     */
    private fun namesOnly(accounts: String?): String? =
        accounts?.replace(Regex("\\+?\\d[\\d\\s().-]*"), "")?.replace(Regex("\\s+,"), ",")?.trim()
}
