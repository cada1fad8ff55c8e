/*
 * Drives the menu screen: cart quantity changes, favourites, limited-time-offer (LTO) quantity
 * checks, the location bar's address mode, category and product fetches, and analytics for menu
 * views and items. In init, cart totals, savings, counts, product images and the address count
 * come from DAO or dashboard LiveData sources attached to CombinedLiveData fields. The observe*
 * methods and userOrderList detach the previously attached source before attaching a new one.
 * Network fetches zip a price observable with a product or category observable on
 * AppSchedulers.background, post the merged result, and post failures to errorLiveData. Cart and
 * favourite changes run as ChangeTask completables on the same scheduler, and the small members at
 * the end adapt these methods to the menu screen's calls.
 */
package app.common.core.shared.support.util

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LiveData
import com.sydevan.me.App
import com.sydevan.me.data.model.DetailProductCustomizationCart
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.util.treasure_data.TreasureDataManager
import com.google.gson.Gson
import com.kfc.bahrain.R
import com.torlevex.api.db.dao.AddressDao
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.cart.Cart
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.db.entity.menu.ProductUiDto
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.CheckoutViewsModel
import com.torlevex.api.model.address.AddressCheckoutModel
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.MenuPriceModelListWithCategory
import com.torlevex.api.model.dpod.MenuPriceModelListWithProducts
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.model.menu.Asset
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.CategoryAndTagModel
import com.torlevex.api.model.menu.CategoryModel
import com.torlevex.api.model.menu.ProductLinks
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil
import com.torlevex.api.model.menu.utils.simple.SimpleCustomizationHelperUtil
import com.torlevex.api.model.menu.utils.simple.SimpleDetailHelperUtil
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.order.OrderHistoryResponse
import com.torlevex.api.model.personalization.CallFlowRequestModel
import com.torlevex.api.model.search.SearchResponse
import com.torlevex.api.repo.DPODAdpRepo
import com.torlevex.api.repo.MenuADPRepo
import com.torlevex.api.repo.OrderAdpRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.util.Collections
import java.util.Locale

/**
 * Every cart, preference, repository and DAO access goes through menuCoordinator, which is also
 * handed to BaseViewModel; its dashboardCoordinator and dependencies both lead to the dashboard
 * repo holder and dashboard data used throughout.
 */
class MenuViewModel(val menuCoordinator: MenuCoordinator) : BaseViewModel(menuCoordinator) {
    /**
     * Set by a successful fetchCategories to the categories with a positive parent id.
     * fetchCategoryDetail and the category branch of fetchProductWithPriceCallback pass it to
     * their price tasks, so it stays null until a category fetch succeeds.
     */
    var categoryModels: List<CategoryModel>? = null
    var isRefreshed: Boolean = false
    /**
     * The order source currently attached to orderListResult; userOrderList keeps it here so the
     * next read can detach it before attaching a fresh one.
     */
    var orderHistoryLiveData: LiveData<Result<List<OrderHistoryList>>>? = null
    /**
     * The DAO total-quantity source currently feeding cartQuantityEvents; observeCartQuantity
     * replaces it and detaches the old one.
     */
    var cartQuantityLiveData: LiveData<Int>? = null
    /**
     * The address-count source currently attached to addressCheckoutLiveData; observeAddressCount
     * replaces it after detaching the old one.
     */
    var addressCountLiveData: LiveData<Int>? = null
    /**
     * Returned by every fetchCategories call; the failure branch sets it to null, so its observers
     * must accept a null value.
     */
    val categoryTagLiveData = CombinedLiveData<CategoryAndTagModel>()
    val loadingState = EventLiveData<Boolean>(false)
    val customizedCartLiveData = EventLiveData<Event<DetailProductCustomizationCart>>()
    val totalPriceLiveData = CombinedLiveData<Event<Float>>()
    val totalSavedPriceLiveData = CombinedLiveData<Event<Float>>()
    val imageLiveData = CombinedLiveData<Event<String>>()
    val cartQuantityEvents = CombinedLiveData<Event<Int>>()
    /**
     * Written directly by onChangeLocation, and also has the address-count source attached to it
     * through AddressCountObserver in observeAddressCount.
     */
    val addressCheckoutLiveData = CombinedLiveData<AddressCheckoutModel>()
    val menuStatusLiveData = EventLiveData<Event<Int>>()
    val orderHistoryResult = CombinedLiveData<Event<Result<OrderHistoryResponse>>>()
    /**
     * setAddress refreshes its address request after each address or store change.
     */
    val checkoutViewsModel = CheckoutViewsModel()
    val visibilityEvent = EventLiveData<Event<Boolean>>()
    var firstLaunch: Boolean = true
    val savedAddresses = CombinedLiveData<List<Address>>()
    val addressListLiveData = CombinedLiveData<Any>()
    val customizationEvent = EventLiveData<Event<CustomizationTable>>()
    val dialogEvent = EventLiveData<Event<Boolean>>()
    /**
     * Shared by fetchCategories and both product-detail fetches, while the favourite and
     * category-detail fetches build their own MenuADPRepo on each call.
     */
    val menuRepo: MenuADPRepo

    init {
        CombinedLiveData<Any>()
        CombinedLiveData<Any>()
        CombinedLiveData<Any>()
        CombinedLiveData<Any>()
        CombinedLiveData<Any>()
        // Binds the cart table's total-price query to totalPriceLiveData for the life of this
        // ViewModel, so the cart total follows the database without any fetch.
        totalPriceLiveData.attach(
            menuCoordinator.dashboardCoordinator.dashboardRepoHolder.dbManager
                .getCartTableDao().getTotalPrice(),
            TotalPriceObserver(this, 3)
        )
        // Same binding for the total saved amount, which feeds cartSavings.
        totalSavedPriceLiveData.attach(
            menuCoordinator.dashboardCoordinator.dashboardRepoHolder.dbManager
                .getCartTableDao().getTotalSavedPrice(),
            TotalSavedPriceObserver(this, 5)
        )
        val dependencies = menuCoordinator.dependencies
        // Product images come from the shared dashboard data rather than the DAO;
        // updateCartQuantity and addToCartWithCustomization also push images into the same live
        // data.
        imageLiveData.attach(dependencies.dashboardData.productImages, ProductImageObserver(this, 5))
        // On this first call, cartQuantityLiveData is still null; observeCartQuantity passes that
        // null to detach, while observeAddressCount skips the detach step.
        observeCartQuantity()
        observeAddressCount()
        // Assigned after the attachments, so nothing above may use menuRepo.
        menuRepo = MenuADPRepo(dependencies.dashboardRepoHolder)
    }

    /**
     * Chooses a path by the product's type id and the QuantityChange. A decrease to zero removes
     * the product, a decrease that leaves items calls updateGroupCart, and an increase starts a
     * background task. Results reach the screen only through the cart live data, because the tasks
     * report nothing back except errors.
     */
    fun changeQuantity(item: ProductDbDto, quantity: QuantityChange, other: CustomizationTable?) {
        val coordinator = menuCoordinator
        // Stamped before the type check, so a product with an unrecognised type id still updates
        // the sync time even though no branch runs.
        PrefManager.getInstance().setLastMenuSyncTime(System.currentTimeMillis())
        when (item.getTypeId()) {
            "bundle", "bundle_group" -> {
                // For example, going from 1 to 0 arrives as a decrease with quantity 0 and removes
                // the product, while going from 3 to 2 is a decrease with 2 and goes to
                // updateGroupCart.
                if (!quantity.isIncreased() && quantity.getQuantity() == 0) {
                    coordinator.removeProductFromCart(item)
                } else if (!quantity.isIncreased() && quantity.getQuantity() > 0) {
                    coordinator.updateGroupCart(item, quantity)
                } else if (quantity.isIncreased()) {
                    // For bundles, every increase goes to GroupCartTask, with other passed on as
                    // it is, even when null.
                    val groupCartTask = GroupCartTask(coordinator, item, other)
                    // Subscribing runs the task as a completable on AppSchedulers.background; a
                    // failure goes to ErrorConsumer(1), and completion triggers only the no-op
                    // action.
                    ChangeTask(groupCartTask).subscribeOn(AppSchedulers.background).subscribe(
                        CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
                    )
                }
                quantity.isIncreased()
            }

            "simple" -> {
                if (!quantity.isIncreased() && quantity.getQuantity() == 0) {
                    coordinator.removeProductFromCart(item)
                } else if (quantity.isIncreased() && other != null) {
                    // An increase that comes with an existing customization row updates that row
                    // through CartUpdateTask instead of building a new entry.
                    val cartUpdateTask = CartUpdateTask(coordinator, item, other, quantity)
                    ChangeTask(cartUpdateTask).subscribeOn(AppSchedulers.background).subscribe(
                        CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
                    )
                } else if (quantity.isIncreased()) {
                    // Without a customization row, the entry data is built first:
                    // createRequireData and then checkProduct must run on the helpers before
                    // SimpleAddTask receives them.
                    val simpleDetailHelperUtil = SimpleDetailHelperUtil()
                    simpleDetailHelperUtil.createRequireData(item)
                    // Obtained through getInstance rather than created here, unlike the detail
                    // helper, so it carries whatever checkProduct sets for this item.
                    val simpleCustomizationHelper = SimpleCustomizationHelperUtil.getInstance()
                    simpleCustomizationHelper.checkProduct(item, simpleDetailHelperUtil)
                    val simpleAddTask = SimpleAddTask(
                        coordinator,
                        item,
                        simpleCustomizationHelper,
                        quantity,
                        simpleDetailHelperUtil
                    )
                    ChangeTask(simpleAddTask).subscribeOn(AppSchedulers.background).subscribe(
                        CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
                    )
                } else {
                    // Reached only by a decrease whose quantity stays above zero.
                    coordinator.updateGroupCart(item, quantity)
                }
                quantity.isIncreased()
            }

            "configurable" -> {
                if (!quantity.isIncreased() && quantity.getQuantity() == 0) {
                    coordinator.removeProductFromCart(item)
                } else {
                    quantity.isIncreased()
                    // Same split as for simple products: an existing customization row goes to
                    // ConfigurableCartTask, and otherwise a new entry is built.
                    if (quantity.isIncreased() && other != null) {
                        val configurableCartTask =
                            ConfigurableCartTask(coordinator, item, other, quantity)
                        ChangeTask(configurableCartTask).subscribeOn(AppSchedulers.background).subscribe(
                            CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
                        )
                    } else if (quantity.isIncreased()) {
                        val configurableDetailHelperUtil = ConfigurableDetailHelperUtil()
                        // As in the simple branch, createRequireData and checkProduct run on the
                        // helpers before they are handed to the tasks.
                        configurableDetailHelperUtil.createRequireData(item)
                        val configureCustomizationHelperUtil =
                            ConfigureCustomizationHelperUtil.getInstance()
                        configureCustomizationHelperUtil.checkProduct(
                            item,
                            configurableDetailHelperUtil
                        )
                        val configurableAddTask = ConfigurableAddTask(
                            coordinator,
                            item,
                            configureCustomizationHelperUtil,
                            quantity,
                            configurableDetailHelperUtil
                        )
                        // The add task and the update task share one scheduler but are two
                        // separate subscriptions.
                        val scheduler = AppSchedulers.background
                        ChangeTask(configurableAddTask).subscribeOn(scheduler).subscribe(
                            CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
                        )
                        // Subscribed straight after the add task, with nothing in this code making
                        // it wait for the add task to finish; both tasks receive the same helper
                        // objects.
                        val configurableUpdateTask = ConfigurableUpdateTask(
                            coordinator,
                            item,
                            configureCustomizationHelperUtil,
                            configurableDetailHelperUtil
                        )
                        ChangeTask(configurableUpdateTask).subscribeOn(scheduler).subscribe(
                            CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
                        )
                    } else {
                        // A decrease that leaves at least one item.
                        coordinator.updateGroupCart(item, quantity)
                    }
                }
                quantity.isIncreased()
            }
        }
    }

    /**
     * Only marking a favourite, when modifiedFavorite is true, sends analytics: one event to
     * App.analytics, one to TreasureDataManager and one to App.tracker. Both marking and unmarking
     * then run FavoriteTask, which is given favoriteResult.
     */
    fun updateFavorite(productUiDto: ProductUiDto, modifiedFavorite: Boolean) {
        val coordinator = menuCoordinator
        if (modifiedFavorite) {
            // Without a customization, the special price is used only when it is positive and
            // below the special original price. Otherwise the special original price is used. For
            // example, 3.5 against 4.0 gives 3.5, while a special price of 0 gives the special
            // original price. With a customization, its selling price is used.
            val unitPrice =
                if (productUiDto.getCustomization() == null) if (productUiDto.getProductDbDto()
                        .getSpecialPrice() > 0.0f && productUiDto.getProductDbDto()
                        .getSpecialOriginalPrice() > productUiDto.getProductDbDto().getSpecialPrice()
                ) productUiDto.getProductDbDto().getSpecialPrice() else productUiDto.getProductDbDto()
                    .getSpecialOriginalPrice()
                else productUiDto.getCustomization()
                    .getCustomizationUiDtoV1()
                    .getSellingPrice()

            val productDbDto = productUiDto.getProductDbDto()
            val customization = productUiDto.getCustomization()
            val currency = DashboardData.getCurrency()
            // Uses a different rule from unitPrice: a positive special price wins, and otherwise
            // the plain original price is used. For example, a special price of 0 with an original
            // price of 5.0 gives 5.0.
            val specialPrice: Float = if (customization == null) {
                if (productDbDto.getSpecialPrice() > 0.0f) {
                    productDbDto.getSpecialPrice()
                } else {
                    productDbDto.getOriginalPrice()
                }
            } else {
                customization.getCustomizationUiDtoV1().getSellingPrice()
            }
            // The single item's parameters for the add_to_wishlist event; its index is always 1,
            // since only one product is favourited at a time.
            val pkt = Bundle()
            pkt.putString("item_id", productDbDto.getId().toString())
            pkt.putString("item_name", productDbDto.getName())
            pkt.putString("item_category", productDbDto.getCatId().toString())
            pkt.putString("item_brand", "ACME")
            pkt.putDouble("price", specialPrice.toDouble())
            pkt.putString("currency", currency)
            pkt.putLong("index", 1L)
            val eventParams = Bundle()
            eventParams.putBundle("items", pkt)
            // ITEM_LIST is the id, name and price joined by ", ", with the price taken from
            // specialPrice.
            eventParams.putString(
                "ITEM_LIST",
                "${productDbDto.getId()}, ${productDbDto.getName()}, $specialPrice"
            )
            App.analytics.logEvent(eventParams, "add_to_wishlist")

            val favoriteProduct = productUiDto.getProductDbDto()
            val favoriteCustomization = productUiDto.getCustomization()
            val tdCurrency = DashboardData.getCurrency()
            // Builds item details for quantity 1 at index 1.
            val itemDetails = GA4TD.buildItemDetails(favoriteProduct, favoriteCustomization, 1, 1)
            val customizationPrice: Float? =
                favoriteCustomization?.getCustomizationUiDtoV1()?.getSellingPrice()
            // The first positive price in this order: the customization's selling price, the
            // product's selling price, then its final price, with the original price as the last
            // fallback whether or not it is positive. For example, a missing customization and
            // selling price 0 with final price 4.2 gives 4.2.
            val value = if (customizationPrice != null && customizationPrice > 0.0f) customizationPrice
            else if (favoriteProduct.getSellingPrice() > 0.0f) favoriteProduct.getSellingPrice()
            else if (favoriteProduct.getFinalPrice() > 0.0f) favoriteProduct.getFinalPrice()
            else favoriteProduct.getOriginalPrice()
            val pm1 = HashMap<String, Any?>()
            pm1["item_details"] = itemDetails
            // A null currency is sent as an empty string.
            pm1["currency"] = tdCurrency ?: ""
            pm1["value"] = value * 1
            pm1["order_type"] = GA4TD.getOrderType(null)
            TreasureDataManager.logEvent(8, "favorited_product", "menu", pm1)

            val productName = productUiDto.getProductDbDto().getName()
            val productId = productUiDto.getProductDbDto().getId()
            val catId = productUiDto.getProductDbDto().getCatId()
            val productCurrency = DashboardData.getCurrency()
            val productInfo = HashMap<String, Any?>()
            productInfo["ProductName"] = productName
            // MapHelper.putIds receives the product id under the key PRODUCTID and the category id
            // under ProductCategoryId.
            MapHelper.putIds(productId, productInfo, "PRODUCTID", catId, "ProductCategoryId")
            // This tracker gets unitPrice, while the wishlist event above got specialPrice, so the
            // two can differ for the same product.
            productInfo["ProductPrice"] = unitPrice
            productInfo["ProductPriceCurrency"] = productCurrency
            App.tracker.trackEvent("Favorite", productInfo)
        }
        // Runs for both marking and unmarking, after any analytics, on the background scheduler.
        val favoriteTask = FavoriteTask(coordinator, productUiDto, modifiedFavorite, favoriteResult)
        ChangeTask(favoriteTask).subscribeOn(AppSchedulers.background).subscribe(
            CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
        )
    }

    /**
     * Synchronized on this ViewModel, so concurrent checks run one at a time. Two limits come from
     * the country's validation config: the most a single request may ask for, and the most
     * limited-offer items the cart may already hold.
     */
    @Synchronized
    fun checkLtoLimit(
        quantity: Int,
        product: ProductDbDto,
        callback: AddToCartView.CheckLtoLimitCallback,
        fromScreenName: String?
    ) {
        // Any exception from the config lookups, the callback or the tracking is caught. If
        // neither onSuccess nor showErrorDialog has been called by then, onSuccess is called.
        var answered = false
        try {
            val validation = ConfigUtil.getCountryValidation(PrefManager.getCountry())
            val ltoItemLimit = validation.getLtoDealItemQtyExceed().getLtoItemLimit()
            val ltoCartLimit = validation.getLtoDealCartItemsLimitExceed().getLtoCartLimit()
            // A snapshot of the cart rows; a null value counts as a cart with no limited-offer
            // items.
            val cartTables = menuCoordinator.dependencies.dashboardData.cartTablesLiveData.getValue()

            // For example, with an item limit of 2, a request for 2 passes this test and a request
            // for 3 goes to the item-limit dialog below.
            if (quantity <= ltoItemLimit) {
                var limitOfferedItemQuantity = 0
                if (cartTables != null) {
                    for (cartTable in cartTables) {
                        if (cartTable.getLimitedOffer() == 1) {
                            // Adds up the quantities of the rows flagged as limited offers,
                            // whatever product they hold.
                            limitOfferedItemQuantity += cartTable.getQuantity()
                        }
                    }
                }

                // The requested quantity is not added to the cart's count. For example, with a
                // cart limit of 3 and two limited-offer items already in the cart, 2 < 3 succeeds;
                // with three items, the cart-limit dialog is shown.
                if (limitOfferedItemQuantity < ltoCartLimit) {
                    answered = true
                    callback.onSuccess()
                } else {
                    // The dialog receives the limit, the message text in the current language, and
                    // the literal placeholder ${ltoCartLimit} (the $ is escaped), which the
                    // callback replaces with the limit. A language of "En", in any case, selects
                    // the English text, and any other language selects the Arabic text.
                    val cartLimit = validation.getLtoDealCartItemsLimitExceed().getLtoCartLimit()
                    val language = PrefManager.getLanguage()
                    // Placeholders.instance is created if it is missing before the dialog is
                    // shown.
                    if (Placeholders.instance == null) {
                        Placeholders.instance = Placeholders()
                    }
                    // Set before the callback, so an exception thrown in showErrorDialog or in the
                    // tracking below does not also trigger onSuccess from the catch block.
                    answered = true
                    callback.showErrorDialog(
                        cartLimit,
                        if (language.equals("En", ignoreCase = true))
                            validation.getLtoDealCartItemsLimitExceed().getEn()
                        else
                            validation.getLtoDealCartItemsLimitExceed().getAr(),
                        "\${ltoCartLimit}"
                    )
                    // The tracking message repeats the language choice and fills the placeholder
                    // with the limit formatted by %d. For example, a text with ${ltoCartLimit} and
                    // a limit of 3 becomes the same text with 3 in its place.
                    val trackingLanguage = PrefManager.getLanguage()
                    if (Placeholders.instance == null) {
                        Placeholders.instance = Placeholders()
                    }
                    val text: String
                    val limitText: String
                    if (trackingLanguage.equals("En", ignoreCase = true)) {
                        text = validation.getLtoDealCartItemsLimitExceed().getEn()
                        limitText = String.format(
                            "%d",
                            validation.getLtoDealCartItemsLimitExceed().getLtoCartLimit()
                        )
                    } else {
                        text = validation.getLtoDealCartItemsLimitExceed().getAr()
                        limitText = String.format(
                            "%d",
                            validation.getLtoDealCartItemsLimitExceed().getLtoCartLimit()
                        )
                    }
                    val message = text.replace("\${ltoCartLimit}", limitText)
                    // Both refusals are tracked under the same event name, ViewedLTOPopUpMaxQty,
                    // with the product as "id, name, final price".
                    AnalyticsTracker.trackLtoPopup(
                        "ViewedLTOPopUpMaxQty",
                        fromScreenName,
                        message,
                        "${product.getId()}, ${product.getName()}, ${product.getFinalPrice()}",
                        BrandHelper.getBrandAttributes()
                    )
                }
            } else {
                // The request alone exceeds the item limit, so the cart is not examined. For
                // example, an item limit of 2 and a request for 3 lands here.
                val itemLimit = validation.getLtoDealItemQtyExceed().getLtoItemLimit()
                val language = PrefManager.getLanguage()
                if (Placeholders.instance == null) {
                    Placeholders.instance = Placeholders()
                }
                answered = true
                callback.showErrorDialog(
                    itemLimit,
                    if (language.equals("En", ignoreCase = true))
                        validation.getLtoDealItemQtyExceed().getEn()
                    else
                        validation.getLtoDealItemQtyExceed().getAr(),
                    "\${ltoItemLimit}"
                )
                val trackingLanguage = PrefManager.getLanguage()
                if (Placeholders.instance == null) {
                    Placeholders.instance = Placeholders()
                }
                val text: String
                val limitText: String
                if (trackingLanguage.equals("En", ignoreCase = true)) {
                    text = validation.getLtoDealItemQtyExceed().getEn()
                    limitText = String.format(
                        "%d",
                        validation.getLtoDealItemQtyExceed().getLtoItemLimit()
                    )
                } else {
                    text = validation.getLtoDealItemQtyExceed().getAr()
                    limitText = String.format(
                        "%d",
                        validation.getLtoDealItemQtyExceed().getLtoItemLimit()
                    )
                }
                val message = text.replace("\${ltoItemLimit}", limitText)
                AnalyticsTracker.trackLtoPopup(
                    "ViewedLTOPopUpMaxQty",
                    fromScreenName,
                    message,
                    "${product.getId()}, ${product.getName()}, ${product.getFinalPrice()}",
                    BrandHelper.getBrandAttributes()
                )
            }
        } catch (e: Exception) {
            // For example, if the country's validation config is missing and a getter throws
            // before any answer, the request proceeds through onSuccess.
            if (!answered) {
                callback.onSuccess()
            }
        }
    }

    /**
     * Not logged in gives 2. Logged in with profiles: the first profile whose country name matches
     * the saved one, ignoring case, gives 3, or 4 if that profile's phone number is empty; when no
     * profile matches, the loop ends having set 4. Logged in with no profiles gives 5 when no
     * phone number is stored, and 3 otherwise.
     */
    val checkoutStatus: Int
        get() {
            val coordinator = menuCoordinator
            val multiProfileData = coordinator.dependencies.preferences.getProfiles()
            var status: Int
            if (!coordinator.isLoggedIn()) {
                status = 2
            } else {
                var loggedInStatus = 3
                // For example, profiles for two countries, with the saved country matching the
                // second: the first pass sets status to 4, and the second matches and breaks, so
                // loggedInStatus (3 or 4) is returned.
                if (multiProfileData != null && multiProfileData.size > 0) {
                    val countryName = PrefManager.getCountryName()
                    status = -1
                    var index = 0
                    while (true) {
                        if (index >= multiProfileData.size) {
                            // Reached only after every profile has been compared without a match,
                            // so it returns the 4 set by the last non-matching pass.
                            return status
                        }
                        if (countryName.equals(multiProfileData[index].getCountryName(), ignoreCase = true)) {
                            if (StringUtils.isEmpty(multiProfileData[index].getPhoneNumber())) {
                                loggedInStatus = 4
                            }
                            break
                        }
                        index++
                        status = 4
                    }
                } else if (StringUtils.isEmpty(coordinator.dependencies.preferences.getPhoneNumber())) {
                    // Returns at once, skipping the assignment of loggedInStatus below.
                    return 5
                }
                status = loggedInStatus
            }
            return status
        }

    // Maps the saved delivery type, or the selected service mode when none is saved, to the address screen mode
    @JvmOverloads
    fun onChangeLocation(fromCheckout: Boolean, modeChosen: Boolean = false) {
        // modeIndex -1 stands for an unrecognised service mode. addressMode starts at 4 and is
        // kept only for dine-in and delivery type 4.
        var modeIndex = -1
        var addressMode = 4
        val coordinator = menuCoordinator
        val savedAddress = coordinator.dashboardCoordinator.preferences.getSavedAddress()
        // A missing saved address is treated like delivery type 0, which falls back to the current
        // service mode.
        // So does a mode just chosen among home's order modes.
        val deliveryType = if (savedAddress != null && !modeChosen) savedAddress.getDeliveryType() else 0
        // With no saved type, the current service mode decides the address mode, and the bar is
        // tracked as "Select location".
        if (deliveryType == 0) {
            AnalyticsTracker.trackLocationBar(-1, "Select location", null, "Menu")
            GA4TD.trackClick("location_bar", "Select location", null, null, -1, "menu", null)
            // An unrecognised service mode leaves modeIndex at -1, which maps to address mode 0.
            when (ServiceModeHelper.getServiceMode()) {
                "STORE" -> modeIndex = 0
                "DRIVETHRU" -> modeIndex = 1
                "DELIVERY" -> modeIndex = 2
                "CARHOP" -> modeIndex = 3
                "DINEIN" -> modeIndex = 4
            }
            // STORE maps to 3, DRIVETHRU to 6, DELIVERY to 2 or 1, CARHOP to 5, DINEIN stays at 4,
            // and anything else gives 0.
            when (modeIndex) {
                0 -> addressMode = 3
                1 -> addressMode = 6
                2 -> {
                    val storeId = selectedStoreId
                    // Delivery gives 2 when the shared selectedStoreId is set and positive, and 1
                    // when it is null or zero or below; for example, store 17 gives 2.
                    addressMode = if (storeId != null && storeId > 0) 2 else 1
                }
                3 -> addressMode = 5
                4 -> {
                }
                else -> addressMode = 0
            }
        } else {
            // AnalyticsTracker logs "Change location" here, while the GA4TD click keeps the
            // "Select location" label.
            AnalyticsTracker.trackLocationBar(-1, "Change location", null, "Menu")
            GA4TD.trackClick("location_bar", "Select location", null, null, -1, "menu", null)
            if (deliveryType == 1) {
                val currentAddress = coordinator.dashboardCoordinator.preferences.getSavedAddress()
                // Type 1 gives 5 only when the saved address's store has a non-empty subtype equal
                // to "CARHOP"; a missing store, an empty subtype or any other subtype gives 3.
                addressMode = if (if (currentAddress != null && currentAddress.getStore() != null
                        && !StringUtils.isEmpty(currentAddress.getStore().getAddressSubType())
                    ) currentAddress.getStore().getAddressSubType() == "CARHOP" else false
                ) 5 else 3
            } else if (deliveryType != 2 && deliveryType != 3) {
                // Type 4 keeps the starting 4, type 5 gives 6, and any other type outside 1 to 5
                // gives 0.
                if (deliveryType != 4) {
                    addressMode = if (deliveryType != 5) 0 else 6
                }
            } else {
                // Types 2 and 3 follow the same store-id rule as delivery above.
                val storeId = selectedStoreId
                addressMode = if (storeId != null && storeId > 0) 2 else 1
            }
        }
        // Every path ends here, so the observers always get a model carrying fromCheckout and the
        // chosen mode.
        addressCheckoutLiveData.setValue(AddressCheckoutModel(fromCheckout, addressMode))
    }

    /**
     * Each read attaches the coordinator's address list again with a new SavedAddressesObserver
     * and returns the same savedAddresses instance.
     */
    val savedAddressList: CombinedLiveData<List<Address>>
        get() {
            val addressList = menuCoordinator.getAddressList()
            val observer = SavedAddressesObserver(this, 2)
            val addresses = savedAddresses
            addresses.attach(addressList, observer)
            return addresses
        }
    /**
     * Each read replaces the order source: the previous one is detached, a new latest-orders
     * request is made, and the result is attached, so orderListResult is fed by only one request
     * at a time.
     */
    val userOrderList: CombinedLiveData<Event<Result<*>>>
        get() {
            val previous = orderHistoryLiveData
            if (previous != null) {
                orderListResult.detach(previous)
            }
            val orders = OrderAdpRepo(
                menuCoordinator.dependencies.dashboardRepoHolder
            ).fetchUserLatestOrdersList()
            orderHistoryLiveData = orders
            val result = orderListResult
            result.attach(orders, FragmentChangeObserver2(this, 4))
            return result
        }
    val orderListResult = CombinedLiveData<Event<Result<*>>>()

    /** A failed call's answer (the latest orders). */
    val failureEvent = EventLiveData<Event<com.torlevex.api.model.base.FailureResponse?>>()

    /**
     * Logs only when an A/B test action is stored and a product is given; the stored action
     * becomes EventAction and the product's sdm id becomes ItemID.
     */
    fun trackAbTestCustomization(label: String?, productDbDto: ProductDbDto?) {
        val abTestAction = menuCoordinator.dashboardCoordinator.preferences.getAbTestAction()
        if (!StringUtils.isEmpty(abTestAction) && productDbDto != null) {
            val bundle = BundleHelper.create("EventCategory", "OpenCustomization", "EventLabel", label)
            bundle.putString("EventAction", abTestAction)
            bundle.putInt("ItemID", productDbDto.getSdmId())
            AnalyticsTracker.logEvent(bundle, "ABTest", label)
        }
    }

    /**
     * With a links map, the event is "Done" and lists the selected modifiers; without one, it is
     * "Proceed" with no modifier text. CustomizationTracker receives the same word.
     */
    fun trackCustomizationDone(
        productDbDto: ProductDbDto?,
        productDbDtoHashMap: HashMap<String?, ProductLinks?>?
    ) {
        val action = "Proceed"
        val eventAction = if (productDbDtoHashMap != null) "Done" else "Proceed"
        val trackingName = MenuCoordinator.getTrackingName(productDbDto)
        val selectedModifiersQuantity = StringBuilder()
        val selectedModifiers: String?
        if (productDbDtoHashMap != null) {
            var countSelectedModifiers = 0
            for (item in productDbDtoHashMap.entries) {
                val value = item.value
                // Only links flagged as selected (1) count; null values are skipped.
                if (value != null && value.getSelected() == 1) {
                    selectedModifiersQuantity.append(
                        "ID: " + value.getId() + " Product_Qty: " + value.getSelectionQty() + ", "
                    )
                    countSelectedModifiers++
                }
            }
            // The count goes at the end after the entries. For example, two selected links give
            // "ID: 5 Product_Qty: 1, ID: 9 Product_Qty: 2, 2", and none gives just "0".
            selectedModifiers = selectedModifiersQuantity.append(countSelectedModifiers).toString()
        } else {
            selectedModifiers = null
        }
        AnalyticsTracker.trackAction(eventAction, trackingName, selectedModifiers)
        CustomizationTracker.track(if (productDbDtoHashMap != null) "Done" else action, productDbDto)
    }

    /**
     * The action is logged even for a null product; the AddOnViewed event needs a product.
     */
    fun trackImpression(productDbDto: ProductDbDto?) {
        AnalyticsTracker.trackAction("ImpressionOnMenu", MenuCoordinator.getTrackingName(productDbDto), null)

        if (productDbDto != null) {
            val productInfo = HashMap<String, Any?>()
            productInfo["PRODUCTID"] = productDbDto.getId()
            productInfo["ProductName"] = productDbDto.getName()
            App.tracker.trackEvent("AddOnViewed", productInfo)
        }
    }

    fun getMakeItMealHeader(): String? {
        val preferences = menuCoordinator.dashboardCoordinator.preferences
        val defaultHeader = ResourceProvider.getInstance(App.getAppContext()).getString(R.string.make_it_a_meal)
        // A header saved under MAKE_IT_MEAL_HEADER overrides the string resource, which serves
        // only as the default.
        return preferences.preferences.getString("MAKE_IT_MEAL_HEADER", defaultHeader)
    }

    fun getMakeItMealSubheader(): String? {
        val preferences = menuCoordinator.dashboardCoordinator.preferences
        val defaultSubheader =
            ResourceProvider.getInstance(App.getAppContext()).getString(R.string.add_extra_joy_to_n_your_meal)
        // Same override rule, under MAKE_IT_MEAL_SUBHEADER.
        return preferences.preferences.getString("MAKE_IT_MEAL_SUBHEADER", defaultSubheader)
    }

    /**
     * Starts the category request and returns categoryTagLiveData at once. On success, it sorts
     * the tags, fills categoryModels, appends a favourites category and hands the result to
     * CategoriesLoadedTask, either directly or after recommendations arrive. On failure, it posts
     * the error and sets null.
     */
    fun fetchCategories(): CombinedLiveData<CategoryAndTagModel> {
        val coordinator = menuCoordinator
        val languageStr = coordinator.getLanguage()
        val countryStr = coordinator.getCountry()

        val callback = object : ResponseListener<CategoryAndTagModel> {
            override fun success(result: Result<CategoryAndTagModel>?) {
                // The result is force-unwrapped, so a null result throws here instead of reaching
                // the failure branch.
                if (result!!.isSuccessful()) {
                    val tags = result.getData().getTags()
                    if (tags != null && tags.size != 0) {
                        try {
                            // If sorting throws, the tags keep the order they arrived in; the
                            // reversal for right-to-left languages still applies.
                            Collections.sort(tags, TagComparator(1))
                        } catch (e: Exception) {
                        }
                        if (LanguageUtil.isRtl()) {
                            Collections.reverse(tags)
                        }
                    }

                    // Keep only the categories that have a parent
                    val allCategories = result.getData().getCategoryModels()
                    val availCategories = ArrayList<CategoryModel>()
                    if (allCategories != null && allCategories.size > 0) {
                        for (index in allCategories.indices) {
                            // For example, a top-level category with parent id 0 is left out, and
                            // one with parent id 3 is kept.
                            if (allCategories[index].getParentId() > 0) {
                                availCategories.add(allCategories[index])
                            }
                        }
                    }
                    categoryModels = availCategories

                    // The favourites entry is added to the response's own category list after
                    // categoryModels has been filled, so the response carries it but
                    // categoryModels does not.
                    val categoryList = result.getData().getCategoryModels()
                    val favoriteCategory = CategoryModel()
                    favoriteCategory.setName(
                        ResourceProvider.getInstance(App.getAppContext()).getString(R.string.my_favorites)
                    )
                    // Gives the favourites category the fixed id 100, shown and with a product
                    // count of 0.
                    favoriteCategory.setId(100)
                    favoriteCategory.setIsHidden(0)
                    favoriteCategory.setProductCount(0)
                    val asset = Asset("http://abc.com/skud140x40.jpg", "alt text", "40x40", "image")
                    val assets = ArrayList<Asset>()
                    assets.add(asset)
                    favoriteCategory.setAssets(assets)
                    categoryList.add(favoriteCategory)

                    val task = CategoriesLoadedTask(this@MenuViewModel, result)
                    val values = coordinator.dependencies.dashboardRepoHolder.prefManager
                        .getFriendlyIdResponse()
                    // Recommendations are requested only when a friendly id is present and the
                    // enable flag is present and true; otherwise the task runs at once with 0.
                    if (values != null && values.menu_recommended_list_friendly_id != null
                        && values.menu_recommended_list_enable != null
                        && values.menu_recommended_list_enable
                    ) {
                        // RecommendationObserver receives the task, so CategoriesLoadedTask
                        // continues once the recommendations are observed.
                        Personalization.getRecommendations(
                            values.menu_recommended_list_friendly_id,
                            buildCallFlowParams()
                        ).observeForever(RecommendationObserver(this@MenuViewModel, task, 0))
                    } else {
                        task.onResult(0)
                    }
                } else {
                    // Setting null lets the screen stop waiting after a failure; the failure
                    // response goes to errorLiveData.
                    errorLiveData.setValue(Event(result.getFailureResponse()))
                    categoryTagLiveData.setValue(null)
                }
            }
        }

        menuRepo.getCategoryList("KFC", languageStr, countryStr, callback)
        return categoryTagLiveData
    }

    /**
     * Returns null when productsMap has no non-empty list for the id; otherwise it returns the
     * list from createDuplicateList.
     */
    fun getProductsByCategory(categoryId: Int): List<ProductUiDto>? {
        val coordinator = menuCoordinator
        val productUiDtoMutableList = ArrayList<ProductUiDto>()
        val serviceModeProducts = ArrayList<ProductUiDto>()
        val unAvailableToSchedule = ArrayList<ProductUiDto>()
        val allProducts = coordinator.dashboardCoordinator.dashboardData.productsMap
        var tempProds: List<ProductUiDto>? = null
        if (allProducts != null && allProducts.containsKey(categoryId)) {
            val categoryProducts = allProducts.get(categoryId)
            if (categoryProducts != null && categoryProducts.size > 0) {
                tempProds = categoryProducts
            }
        }
        if (tempProds != null && tempProds.size > 0) {
            for (index in tempProds.indices) {
                val productUiDto = tempProds[index]
                if (productUiDto != null && productUiDto.getProductDbDto() != null) {
                    // Only SUB_CATEGORY entries are sorted into buckets. Any other entry just gets
                    // its service-mode list set and goes to the helper through tempProds.
                    if (productUiDto.getProductDbDto().getTypeId()
                            .equals("SUB_CATEGORY", ignoreCase = true)
                    ) {
                        if (productUiDto.getProductDbDto().getAvailableDaySlot() != null) {
                            // A sub-category with day slots that are not all null and are
                            // unavailable now goes to unAvailableToSchedule. One with service
                            // modes goes to serviceModeProducts, and the rest go to the plain
                            // list. A sub-category with no day-slot object at all always goes to
                            // the plain list.
                            if (!productUiDto.getProductDbDto().getAvailableDaySlot().isDaySlotsNull()
                                && !coordinator.findAvailability(
                                    productUiDto.getProductDbDto().getAvailableDaySlot()
                                )
                            ) {
                                unAvailableToSchedule.add(productUiDto)
                            } else if (MenuCoordinator.getServiceMode(
                                    productUiDto.getProductDbDto().getServices()
                                ) != null
                                && MenuCoordinator.getServiceMode(
                                    productUiDto.getProductDbDto().getServices()
                                ).size != 0
                            ) {
                                serviceModeProducts.add(productUiDto)
                            } else {
                                productUiDtoMutableList.add(productUiDto)
                            }
                        } else {
                            productUiDtoMutableList.add(productUiDto)
                        }
                    } else {
                        productUiDto.getProductDbDto().setmServiceModeList(
                            MenuCoordinator.getServiceMode(productUiDto.getProductDbDto().getServices())
                        )
                    }
                }
            }
            // The three buckets, the catalogue refs, an empty set and the unit-of-measure check
            // are combined by the helper into the list that is returned.
            tempProds = ProductListHelper.createDuplicateList(
                tempProds,
                coordinator.getCatalogueRefs(),
                HashSet(),
                coordinator.checkForUomType(tempProds),
                productUiDtoMutableList,
                serviceModeProducts,
                unAvailableToSchedule,
                null
            )
        }
        return tempProds
    }

    val selectedProductCount: Int
        get() {
            // Counts the entries in the dashboard's product-id list, or 0 before it has a value.
            val count = menuCoordinator.dashboardCoordinator.dashboardData.productIdLiveData.getValue()
            return count?.size ?: 0
        }

    /**
     * Returns a new live data on each call. The favourites screen's price config goes straight to
     * fetchFavoriteProducts; any other config first calls the menu config API, whose callback
     * fills the result.
     */
    fun fetchSearchResults(): EventLiveData<Event<SearchResponse>> {
        val searchLiveData = EventLiveData<Event<SearchResponse>>()
        val coordinator = menuCoordinator
        val priceConfigModel = coordinator.getPriceConfig()
        if (priceConfigModel != null && BaseCoordinator.isFavoriteScreen(priceConfigModel)) {
            fetchFavoriteProducts(priceConfigModel, searchLiveData)
        } else {
            val dependencies = coordinator.dependencies
            val store = dependencies.preferences.getSavedAddress()
            // The saved store's id wins, then the saved address's store id, and 0 is used when
            // neither exists.
            val storeId =
                if (store != null && store.getStore() != null) store.getStore().getStoreId()
                else if (store != null && store.getAddress() != null) store.getAddress().getStoreId()
                else 0
            DPODAdpRepo(dependencies.dashboardRepoHolder).hitMenuConfigApi(
                storeId,
                coordinator.getOrderMode(store),
                SearchResultsCallback(this, searchLiveData)
            )
        }
        return searchLiveData
    }

    fun buildCallFlowParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val serviceMode = ConfigUtil.getSelectedOrderMode()
        val callFlowRequestModel = CallFlowRequestModel()
        val preferences = menuCoordinator.dependencies.preferences
        // The user id and the phone number are joined with no separator; for example, "12" and
        // "345" give "12345".
        callFlowRequestModel.userId = "${preferences.getUserId()}${preferences.getPhoneNumber()}"
        // Lowercased with Locale.ROOT, so the order mode does not depend on the device language.
        callFlowRequestModel.orderMode = serviceMode.lowercase(Locale.ROOT)
        val savedAddress = preferences.getSavedAddress()
        callFlowRequestModel.storeId = (
            (if (savedAddress != null && savedAddress.getStore() != null) savedAddress.getStore().getStoreId()
            else if (savedAddress != null && savedAddress.getAddress() != null) savedAddress.getAddress().getStoreId()
            else 0).toString()
        )
        // -1 is sent when no order count has been saved.
        callFlowRequestModel.numberOfOrderByUser = (
            preferences.preferences.getInt("OrderNumber", -1)
        )
        callFlowRequestModel.isLoyaltyEnrolled = PrefManager.getInstance().isLoyaltyUser()
        callFlowRequestModel.isLoggedIn = menuCoordinator.isLoggedIn()
        map["params"] = callFlowRequestModel
        return map
    }

    fun fetchProductDetail(
        productId: Int,
        categoryId: Int
    ): EventLiveData<Event<ProductDbDto>> {
        // The live data is created and returned before any fetch result, which arrives later
        // through fetchProductByConfig.
        val productLiveData = EventLiveData<Event<ProductDbDto>>()
        fetchProductByConfig(productLiveData, null, categoryId, productId)
        return productLiveData
    }

    val loginType: String
        get() {
            val dashboardCoordinator = menuCoordinator.dashboardCoordinator
            // SOCIAL when a guest login exists with a non-empty medium, and OTP in every other
            // case.
            return if (dashboardCoordinator.preferences.getGuestLogin() != null && !StringUtils.isEmpty(
                    dashboardCoordinator.preferences.getGuestLogin().getMedium()
                )
            ) "SOCIAL" else "OTP"
        }

    /**
     * Zips one price response with one product response; when both carry data, the prices are
     * merged into the product before it is posted.
     */
    fun fetchProductWithPrice(
        productLiveData: EventLiveData<Event<ProductDbDto>>,
        priceConfigModel: PriceConfigModel,
        categoryId: Int,
        productId: Int
    ) {
        val coordinator = menuCoordinator
        val priceObservable = DPODAdpRepo(coordinator.dependencies.dashboardRepoHolder)
            .hitMenuPriceApi(priceConfigModel.getPriceConfig(), categoryId, productId)
        val languageStr = coordinator.getLanguage()
        val countryStr = coordinator.getCountry()
        val productObservable = menuRepo.getProductDetail(
            productId, categoryId, "KFC", languageStr, countryStr, 1
        )
        val scheduler = AppSchedulers.background
        // zip waits for both observables and pairs their first items, so neither half is posted on
        // its own.
        DataStream.zip(
            priceObservable!!.subscribeOn(scheduler),
            productObservable.subscribeOn(scheduler),
            ProductPriceZipper()
        ).subscribe(object : StreamObserver<Any> {
            override fun onComplete() {
            }

            // Stream errors are dropped, so neither productLiveData nor errorLiveData hears about
            // them.
            override fun onError(e: Throwable) {
            }

            override fun onNext(o: Any) {
                val data = o as MenuPriceModelListWithProducts
                val menuPriceModelListResult = data.getMenuPriceModelListResult()
                if (menuPriceModelListResult != null && data.getMenuPriceModelListResult().getData() != null
                    && data.getProductsResult() != null && data.getProductsResult().getData() != null
                ) {
                    MenuProductHelper.getInstance()
                    // Merges the price list into the product object in place; the same object is
                    // posted below.
                    MenuProductHelper.mergeMenuPriceProducts(
                        data.getProductsResult().getData() as ProductDbDto,
                        data.getMenuPriceModelListResult().getData() as List<MenuPriceModel>
                    )
                    val pro = data.getProductsResult().getData() as ProductDbDto?
                    if (pro != null) {
                        // The service-mode list is derived from the product's services before
                        // posting.
                        pro.setmServiceModeList(MenuCoordinator.getServiceMode(pro.getServices()))
                    }
                    // Posted because onNext runs on the background scheduler.
                    productLiveData.postValue(Event(pro!!))
                } else if (data.getProductsResult() != null
                    && data.getProductsResult().getFailureResponse() != null
                ) {
                    // When both halves fail, only the product failure is posted, since the price
                    // failure is checked after it.
                    errorLiveData.postValue(Event(data.getProductsResult().getFailureResponse()))
                } else if (data.getMenuPriceModelListResult() != null
                    && data.getMenuPriceModelListResult().getFailureResponse() != null
                ) {
                    errorLiveData.postValue(Event(data.getMenuPriceModelListResult().getFailureResponse()))
                }
            }

            override fun onSubscribe(d: StreamDisposable) {
            }
        })
    }

    /**
     * Needs both the favourite ids and the manually favourited ids to be non-empty. It fetches the
     * manual favourites' products, then their prices by menu key, and FavoriteSearchTask fills
     * searchLiveData; any failure along the way posts null.
     */
    fun fetchFavoriteProducts(
        priceConfigModel: PriceConfigModel,
        searchLiveData: EventLiveData<Event<SearchResponse>>
    ) {
        val coordinator = menuCoordinator
        val favPids = coordinator.dependencies.dashboardData.favIdsLiveData.getValue()
        val munualFavoriteItems = coordinator.dependencies.dashboardData.productIdLiveData.getValue()
        if (favPids != null && favPids.size > 0 && munualFavoriteItems != null && munualFavoriteItems.size > 0) {
            val dpodAdpRepo = DPODAdpRepo(coordinator.dependencies.dashboardRepoHolder)
            val menuAdpRepo = MenuADPRepo(coordinator.dependencies.dashboardRepoHolder)

            // Remove the Duplicate Ids from the List
            val uniqueSet = HashSet<Int>()
            // Removes duplicates in place through a HashSet, which changes the shared live data's
            // list and may reorder it.
            uniqueSet.addAll(munualFavoriteItems)
            munualFavoriteItems.clear()
            munualFavoriteItems.addAll(uniqueSet)

            // Joins the ids with commas; for example, ids 12 and 7 give "12,7" or "7,12",
            // depending on the set's order.
            val sb = StringBuilder(munualFavoriteItems[0].toString())
            for (i in 1 until munualFavoriteItems.size) {
                sb.append(",")
                sb.append(munualFavoriteItems[i].toString())
            }

            // The favourite products are requested for the current store code, language and
            // country.
            menuAdpRepo.getFavoriteCatProducts(
                sb.toString(), "KFC", coordinator.getStoreCode(), coordinator.getLanguage(),
                "app", coordinator.getCountry(), "v20"
            ).subscribeOn(AppSchedulers.background)
                .subscribe(object : StreamObserver<Any> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        // Null tells searchLiveData's observers that there are no results.
                        searchLiveData.postValue(null)
                    }

                    override fun onNext(o: Any) {
                        val value = o as Result<*>?
                        if (value != null && value.getData() != null
                            && (value.getData() as SearchResponse).getmProductList() != null
                        ) {
                            val data = (value.getData() as SearchResponse).getmProductList()
                            val fetchKeysList = ArrayList<String>()
                            for (index in 0 until data.size) {
                                // Collects each product's menu key, and the keys are then turned
                                // into the price API's parameter.
                                fetchKeysList.add(data[index].getMenuKey())
                            }

                            val priceConfig = priceConfigModel.getPriceConfig()
                            val key = MenuCoordinator.geneartePriceConfigParam(fetchKeysList)
                            dpodAdpRepo
                                .hitFavMenuPriceApiObservable(priceConfig, key)!!
                                .subscribeOn(AppSchedulers.background)
                                .subscribe(FavoriteSearchTask(this@MenuViewModel, searchLiveData, value))
                        } else {
                            searchLiveData.postValue(null)
                        }
                    }

                    override fun onSubscribe(d: StreamDisposable) {
                    }
                })
        } else {
            // Set directly rather than posted, unlike the null results on the failure paths above.
            searchLiveData.setValue(null)
        }
    }

    /**
     * Zips the category's prices with its detail and hands both, with categoryModels, to
     * CategoryPriceTask; nothing is returned, and only failures are posted here.
     */
    fun fetchCategoryDetail(categoryId: Int) {
        val coordinator = menuCoordinator
        val priceConfigModel = coordinator.getPriceConfig()
        val priceObservable = DPODAdpRepo(coordinator.dependencies.dashboardRepoHolder).hitMenuPriceApi(
            priceConfigModel.getPriceConfig(),
            categoryId
        )
        val categoryObservable = MenuADPRepo(coordinator.dependencies.dashboardRepoHolder)
            .getCategoryDetail("KFC", coordinator.getLanguage(), coordinator.getCountry(), categoryId)
        val scheduler = AppSchedulers.background
        DataStream.zip(
            priceObservable!!.subscribeOn(scheduler),
            categoryObservable.subscribeOn(scheduler),
            CategoryPriceZipper()
        ).subscribe(object : StreamObserver<Any> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(o: Any) {
                val data = o as MenuPriceModelListWithCategory
                val menuPriceModelListResult = data.getMenuPriceModelListResult()
                if (menuPriceModelListResult != null && data.getMenuPriceModelListResult().getData() != null
                    && data.getCategoryModelResult() != null && data.getCategoryModelResult().getData() != null
                ) {
                    val categoryModelResult = data.getCategoryModelResult()
                    val categories = categoryModels
                    val menuPrices = data.getMenuPriceModelListResult().getData() as List<MenuPriceModel>
                    if (categoryModelResult != null && categoryModelResult.getData() != null) {
                        val categoryPriceTask = CategoryPriceTask(
                            menuCoordinator, categoryId, categoryModelResult, categories, menuPrices
                        )
                        // The task runs on the background scheduler with completion observed on
                        // the main thread.
                        ChangeTask(categoryPriceTask).subscribeOn(AppSchedulers.background)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CallbackCompletableObserver(ErrorConsumer(1), NoOpAction()))
                    }
                } else if (data.getCategoryModelResult() != null
                    && data.getCategoryModelResult().getFailureResponse() != null
                ) {
                    // As with products, a category failure takes precedence over a price failure
                    // when both are present.
                    errorLiveData.postValue(Event(data.getCategoryModelResult().getFailureResponse()))
                } else if (data.getMenuPriceModelListResult() != null
                    && data.getMenuPriceModelListResult().getFailureResponse() != null
                ) {
                    errorLiveData.postValue(Event(data.getMenuPriceModelListResult().getFailureResponse()))
                }
            }

            override fun onSubscribe(d: StreamDisposable) {
            }
        })
    }

    /**
     * The favourites screen's price config goes straight to the priced fetch; otherwise the menu
     * config API runs first, and ProductConfigCallback continues with either live data.
     */
    fun fetchProductByConfig(
        productLiveData: EventLiveData<Event<ProductDbDto>>?,
        categoryLiveData: EventLiveData<Event<CategoryModel>>?,
        categoryId: Int,
        productId: Int
    ) {
        val coordinator = menuCoordinator
        val priceConfigModel = coordinator.getPriceConfig()
        if (priceConfigModel != null && BaseCoordinator.isFavoriteScreen(priceConfigModel)) {
            fetchProductWithPriceCallback(
                productLiveData,
                categoryLiveData,
                priceConfigModel,
                categoryId,
                productId
            )
        } else {
            val store = coordinator.dependencies.preferences.getSavedAddress()
            // Same store-id precedence as in fetchSearchResults: store, then address, then 0.
            val storeId =
                if (store != null && store.getStore() != null) store.getStore().getStoreId()
                else if (store != null && store.getAddress() != null) store.getAddress().getStoreId()
                else 0
            DPODAdpRepo(coordinator.dependencies.dashboardRepoHolder).hitMenuConfigApi(
                storeId, coordinator.getOrderMode(store),
                ProductConfigCallback(
                    this, productLiveData, categoryLiveData,
                    categoryId, productId
                )
            )
        }
    }

    /**
     * When productLiveData is given, only the product is fetched; the category is fetched only
     * when productLiveData is null and categoryLiveData is given, and with both null, nothing
     * happens.
     */
    fun fetchProductWithPriceCallback(
        productLiveData: EventLiveData<Event<ProductDbDto>>?,
        categoryLiveData: EventLiveData<Event<CategoryModel>>?,
        priceConfigModel: PriceConfigModel,
        categoryId: Int,
        productId: Int
    ) {
        val coordinator = menuCoordinator
        val dpodAdpRepo = DPODAdpRepo(coordinator.dependencies.dashboardRepoHolder)
        if (productLiveData != null) {
            val priceObservable = dpodAdpRepo.hitMenuPriceApi(
                priceConfigModel.getPriceConfig(), categoryId, productId
            )
            val languageStr = coordinator.getLanguage()
            val countryStr = coordinator.getCountry()
            val productObservable = menuRepo.getProductDetail(
                productId, categoryId, "KFC", languageStr, countryStr, 1
            )
            val scheduler = AppSchedulers.background
            DataStream.zip(
                priceObservable!!.subscribeOn(scheduler),
                productObservable.subscribeOn(scheduler),
                ProductPriceCombiner(4)
            ).subscribe(object : StreamObserver<Any> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(o: Any) {
                    val data = o as MenuPriceModelListWithProducts
                    val menuPriceModelListResult = data.getMenuPriceModelListResult()
                    if (menuPriceModelListResult != null && data.getMenuPriceModelListResult().getData() != null
                        && data.getProductsResult() != null && data.getProductsResult().getData() != null
                    ) {
                        val productDbDto = data.getProductsResult().getData() as ProductDbDto?
                        val menuPriceModelList =
                            data.getMenuPriceModelListResult().getData() as List<MenuPriceModel>

                        // Only bundles whose original type was simple have their stepper options
                        // converted before merging.
                        if (productDbDto != null
                            && productDbDto.getOriginalProductTypeId().equals("simple", ignoreCase = true)
                            && productDbDto.getTypeId().equals("bundle", ignoreCase = true)
                            && productDbDto.getBundleProductOptions() != null
                            && productDbDto.getBundleProductOptions().size > 0
                        ) {
                            for (idx in 0 until productDbDto.getBundleProductOptions().size) {
                                val bundleProductOptions =
                                    productDbDto.getBundleProductOptions().get(idx) as BundleProductOptions
                                if (bundleProductOptions.getType().equals("stepper", ignoreCase = true)) {
                                    // For example, a stepper with minimum 1 and maximum 1 becomes
                                    // a radio. An ingredient or topping stepper becomes a
                                    // checkbox. A stepper with minimum 0 and maximum 0 keeps its
                                    // type but is marked as an add-on, and any other stepper is
                                    // left unchanged.
                                    if (bundleProductOptions.getMinimumQty() == 1 && bundleProductOptions.getMaximumQty() == 1) {
                                        bundleProductOptions.setType("radio")
                                    } else if (bundleProductOptions.getIngredient() == 1 || bundleProductOptions.getIsTopping() == 1) {
                                        bundleProductOptions.setType("checkbox")
                                    } else if (bundleProductOptions.getMinimumQty() == 0 && bundleProductOptions.getMaximumQty() == 0) {
                                        bundleProductOptions.setIsAddon(1)
                                    }
                                }
                            }
                        }
                        MenuProductHelper.getInstance()
                        MenuProductHelper.mergeMenuPriceProducts(productDbDto, menuPriceModelList)
                        // Posted from the background thread after the prices are merged into the
                        // product.
                        productLiveData.postValue(Event(productDbDto!!))
                    } else if (data.getProductsResult() != null
                        && data.getProductsResult().getFailureResponse() != null
                    ) {
                        errorLiveData.postValue(Event(data.getProductsResult().getFailureResponse()))
                    } else if (data.getMenuPriceModelListResult() != null
                        && data.getMenuPriceModelListResult().getFailureResponse() != null
                    ) {
                        errorLiveData.postValue(Event(data.getMenuPriceModelListResult().getFailureResponse()))
                    }
                }

                override fun onSubscribe(d: StreamDisposable) {
                }
            })
        } else if (categoryLiveData != null) {
            val priceObservable = dpodAdpRepo.hitMenuPriceApi(
                priceConfigModel.getPriceConfig(), categoryId
            )
            val categoryObservable = MenuADPRepo(coordinator.dependencies.dashboardRepoHolder)
                .getCategoryDetail("KFC", coordinator.getLanguage(), coordinator.getCountry(), categoryId)
            val scheduler = AppSchedulers.background
            DataStream.zip(
                priceObservable!!.subscribeOn(scheduler),
                categoryObservable.subscribeOn(scheduler),
                CategoryPriceCombiner()
            ).subscribe(object : StreamObserver<Any> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(o: Any) {
                    val data = o as MenuPriceModelListWithCategory
                    val menuPriceModelListResult = data.getMenuPriceModelListResult()
                    if (menuPriceModelListResult != null && data.getMenuPriceModelListResult().getData() != null
                        && data.getCategoryModelResult() != null && data.getCategoryModelResult().getData() != null
                    ) {
                        val categoryModelResult = data.getCategoryModelResult()
                        val categories = categoryModels
                        val menuPrices = data.getMenuPriceModelListResult().getData() as List<MenuPriceModel>
                        if (categoryModelResult != null && categoryModelResult.getData() != null) {
                            // Unlike fetchCategoryDetail, this task is also given categoryLiveData
                            // to fill.
                            val categoryPriceTask = CategoryPriceLiveDataTask(
                                menuCoordinator, categoryId, categoryModelResult, categories,
                                menuPrices, categoryLiveData
                            )
                            ChangeTask(categoryPriceTask).subscribeOn(AppSchedulers.background)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(CallbackCompletableObserver(ErrorConsumer(1), NoOpAction()))
                        }
                    } else if (data.getCategoryModelResult() != null
                        && data.getCategoryModelResult().getFailureResponse() != null
                    ) {
                        errorLiveData.postValue(Event(data.getCategoryModelResult().getFailureResponse()))
                    } else if (data.getMenuPriceModelListResult() != null
                        && data.getMenuPriceModelListResult().getFailureResponse() != null
                    ) {
                        errorLiveData.postValue(Event(data.getMenuPriceModelListResult().getFailureResponse()))
                    }
                }

                override fun onSubscribe(d: StreamDisposable) {
                }
            })
        }
    }

    /**
     * The observer receives the price repo and config, so it can follow the product request with a
     * price request and fill searchLiveData.
     */
    fun fetchFavoriteCatProducts(
        model: PriceConfigModel,
        productIds: String,
        searchLiveData: EventLiveData<*>
    ) {
        val coordinator = menuCoordinator
        val dpodAdpRepo = DPODAdpRepo(coordinator.dependencies.dashboardRepoHolder)
        MenuADPRepo(coordinator.dependencies.dashboardRepoHolder).getFavoriteCatProducts(
            productIds, "KFC", coordinator.getStoreCode(), coordinator.getLanguage(),
            "app", coordinator.getCountry(), "v20"
        ).subscribeOn(AppSchedulers.background)
            .subscribe(FavoriteCatObserver(this, dpodAdpRepo, model, searchLiveData))
    }

    /**
     * Rebinds the cart count: the old quantity source is detached and the DAO's current
     * total-quantity query is attached with CartQuantityObserver.
     */
    fun observeCartQuantity() {
        val previous = cartQuantityLiveData
        val events = cartQuantityEvents
        // On the first call, from init, previous is null, so detach receives null.
        events.detach(previous)
        val totalQuantity = menuCoordinator.dashboardCoordinator.dashboardRepoHolder
            .dbManager.getCartTableDao().getTotalQuantity()
        cartQuantityLiveData = totalQuantity
        events.attach(totalQuantity, CartQuantityObserver(this, 3))
    }

    override fun logout() {
        val coordinator = menuCoordinator
        // LogoutTask is handed to the user repo's logout call.
        val logoutTask = LogoutTask(coordinator)
        coordinator.userRepo.logUserOut(logoutTask)
        // Handler() binds to the calling thread's Looper, so logout must be called on a thread
        // that has one. The coordinator is finished 500 ms later, whatever the state of the logout
        // call.
        Handler().postDelayed({
            val current = this@MenuViewModel.menuCoordinator
            if (current != null) {
                current.finishCoordinator()
            }
        }, 500L)
    }

    /**
     * Synchronized like checkLtoLimit. A quantity of zero or less removes the product's cart map
     * entry; otherwise the coordinator updates the quantity, and the product's image is pushed to
     * the cart bar.
     */
    @Synchronized
    fun updateCartQuantity(
        price: Float,
        specialPrice: Float,
        quantity: QuantityChange,
        cartTable: CartTable?,
        customization: Customization?,
        product: ProductDbDto
    ) {
        // For example, a change to 0 removes the entry, and no image event is sent.
        if (quantity.getQuantity() <= 0) {
            menuCoordinator.removeCartMap(product)
        } else {
            menuCoordinator.updateCartQuantity(
                price,
                specialPrice,
                quantity,
                cartTable,
                customization,
                product
            )
            // Happens only after an update, not after a removal.
            imageLiveData.setValue(Event(product.getImage()))
        }
    }

    /**
     * Synchronized; clears the personalisation cache before the coordinator adds the item, then
     * pushes the product image.
     */
    @Synchronized
    fun addToCartWithCustomization(
        quantity: Float,
        specialPrice: Float,
        change: QuantityChange?,
        product: ProductDbDto,
        other: CustomizationTable?,
        productLinksHashMap: HashMap<String?, ProductLinks?>?
    ) {
        Personalization.clearCache()
        // The last three arguments are always 0, 0f and 0 from this path.
        menuCoordinator.addToCartWithCustomization(
            quantity,
            product,
            change,
            other,
            productLinksHashMap,
            0,
            0f,
            0
        )
        imageLiveData.setValue(Event(product.getImage()))
    }

    fun updateMenuStatus() {
        // Computes checkoutStatus at the moment of the call; see that getter for the numbers.
        menuStatusLiveData.setValue(Event(checkoutStatus))
    }

    /**
     * Sends one view_item_list event per call to AnalyticsTracker, a ViewedLTOProduct event for
     * each limited offer, and a view_item_list to TreasureDataManager only the first time a list
     * name is seen. An empty list sends nothing.
     */
    fun trackViewItemList(listName: String?, productUiDtoList: ArrayList<ProductUiDto>) {
        if (productUiDtoList.size > 0) {
            val currency = DashboardData.getCurrency()
            val items = ArrayList<Bundle>()
            var i = 0
            while (true) {
                val size = productUiDtoList.size
                var itemListName = ""
                if (i >= size) {
                    break
                }
                // Same price rule as the wishlist event: a positive special price, else the
                // original price, or the customization's selling price when there is one.
                val specialPrice: Float = if (productUiDtoList[i].getCustomization() == null) {
                    if (productUiDtoList[i].getProductDbDto().getSpecialPrice() > 0.0f) {
                        productUiDtoList[i].getProductDbDto().getSpecialPrice()
                    } else {
                        productUiDtoList[i].getProductDbDto().getOriginalPrice()
                    }
                } else {
                    productUiDtoList[i].getCustomization().getCustomizationUiDtoV1().getSellingPrice()
                }
                val bundle = Bundle()
                bundle.putString("item_id", productUiDtoList[i].getProductDbDto().getId().toString())
                bundle.putString("item_name", productUiDtoList[i].getProductDbDto().getName())
                bundle.putString("item_category", productUiDtoList[i].getProductDbDto().getCatId().toString())
                bundle.putString("item_brand", "acme")
                bundle.putDouble("price", specialPrice.toDouble())
                bundle.putString("currency", currency)
                if (listName != null) {
                    itemListName = listName
                }
                bundle.putString("item_list_name", itemListName)
                // Indexes are 1-based; for example, the third product gets index 3.
                bundle.putLong("index", i + 1L)
                items.add(bundle)
                productUiDtoList[i].getProductDbDto().getId()
                productUiDtoList[i].getProductDbDto().getName()
                // A failure in LTO tracking is swallowed, so one bad product does not stop the
                // list event.
                try {
                    if (productUiDtoList[i].getProductDbDto().getLimitedOffer() == 1) {
                        AnalyticsTracker.trackLtoProduct(
                            "ViewedLTOProduct",
                            "MenuScreen",
                            "${productUiDtoList[i].getProductDbDto().getId()}, " +
                                "${productUiDtoList[i].getProductDbDto().getName()}, $specialPrice",
                            BrandHelper.getBrandAttributes()
                        )
                    }
                } catch (e: Exception) {
                }
                i++
            }
            // The items collected above are sent in one event; a null listName becomes an empty
            // string.
            val bundle = Bundle()
            bundle.putString("currency", currency)
            bundle.putParcelableArrayList("items", items)
            bundle.putString("item_list_name", listName ?: "")
            AnalyticsTracker.logEvent(bundle, "view_item_list", "Menu")

            val tdCurrency = DashboardData.getCurrency()
            // Each list is sent to Treasure Data only once
            val trackedLists = GA4TD.trackedListNames
            // Returns after the AnalyticsTracker event has been sent, so showing the same list
            // twice sends AnalyticsTracker two events and TreasureDataManager one. A null set of
            // names turns off this check.
            if (trackedLists != null && trackedLists.contains(listName)) {
                return
            }
            val listsToUpdate = GA4TD.trackedListNames
            if (listsToUpdate != null) {
                listsToUpdate.add(listName)
            }
            val itemDetails = ArrayList<Any?>()
            var position = 0
            for (productUiDto in productUiDtoList) {
                // Positions are 1-based, matching the Bundle indexes above.
                val index = position + 1
                val productDbDto = productUiDto.productDbDto
                itemDetails.add(
                    GA4TD.buildItemDetails(
                        productDbDto,
                        productUiDto.customization,
                        productUiDto.productDbDto.getQty(),
                        index
                    )
                )
                position = index
            }
            val tdParams = HashMap<String, Any?>()
            tdParams["currency"] = tdCurrency
            tdParams["item_details"] = itemDetails
            tdParams["list_name"] = listName ?: ""
            tdParams["order_type"] = GA4TD.getOrderType(null)
            TreasureDataManager.logEvent(8, "view_item_list", "menu", tdParams)
        }
    }

    /**
     * Rebinds the address count for the saved country to addressCheckoutLiveData, detaching any
     * previous count source first.
     */
    fun observeAddressCount() {
        val previous = addressCountLiveData
        val checkoutLiveData = addressCheckoutLiveData
        if (previous != null) {
            checkoutLiveData.detach(previous)
        }
        val addressDao: AddressDao = menuCoordinator.dashboardCoordinator.dashboardRepoHolder
            .dbManager.getAddressDao()
        val addressCount = addressDao.getAddressCount(
            PrefManager.getCountry().uppercase(Locale.getDefault())
        )
        addressCountLiveData = addressCount
        checkoutLiveData.attach(addressCount, AddressCountObserver())
    }

    fun saveCategories(categoryModels: List<CategoryModel>?) {
        val preferences = menuCoordinator.dependencies.preferences
        // A null or empty list leaves any saved categories untouched.
        if (categoryModels != null && !categoryModels.isEmpty()) {
            // Stored as Gson JSON under categories_data.
            val json = Gson().toJson(categoryModels)
            PrefsUtil.putString(preferences.preferences, "categories_data", json)
        }
    }

    /**
     * Starts two cart-refresh tasks as separate subscriptions on the background scheduler; nothing
     * here chains the second after the first.
     */
    fun refreshCart(menuProductListener: MenuProductListener?) {
        val coordinator = menuCoordinator
        val refreshCartTask = RefreshCartTask(coordinator, menuProductListener)
        val scheduler = AppSchedulers.background
        ChangeTask(refreshCartTask).subscribeOn(scheduler).subscribe(
            CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
        )
        val task = RefreshCartSecondTask(coordinator, menuProductListener)
        ChangeTask(task).subscribeOn(scheduler).subscribe(
            CallbackCompletableObserver(ErrorConsumer(1), NoOpAction())
        )
    }

    fun setVisibility(visibility: Boolean) {
        visibilityEvent.setValue(Event(visibility))
    }

    fun setAddress(item: Any?) {
        val coordinator = menuCoordinator
        // Any item other than an Address or a Store is ignored, but the checkout model's address
        // request is still refreshed below.
        if (item is Address) {
            coordinator.setAddress(item)
        } else if (item is Store) {
            coordinator.setStore(item)
        }
        checkoutViewsModel.setAddressRequest(coordinator.getAddressRequestModel())
    }

    fun setDoNotAskAgain(product: ProductDbDto?) {
        // apply() writes the flag asynchronously; the two tracking calls follow at once.
        menuCoordinator.dashboardCoordinator.preferences.preferences.edit()
            .putBoolean("DO_NOT_ASK", true).apply()
        AnalyticsTracker.trackAction("Don’t_Ask_Again", MenuCoordinator.getTrackingName(product), null)

        CustomizationTracker.track("Don’tAskAgain", product)
    }

    fun setCustomizationCart(
        productDbDto: ProductDbDto?,
        customization: Customization?,
        cart: List<Cart>?
    ) {
        val cartDto = DetailProductCustomizationCart()
        cartDto.setCart(cart)
        cartDto.setCustomization(customization)
        cartDto.setProductDbDto(productDbDto)
        // Bundles the product, its customization and the cart rows into one event for the
        // customization screen.
        customizedCartLiveData.setValue(Event(cartDto))
    }

    companion object {
        @JvmField
        var selectedStoreId: Int? = null

        /**
         * Returns clones of optionsToUpdateWith, with each option in optionsToMerge replacing the
         * first clone at the same position. For example, update positions [1, 2, 3] merged with
         * one option at 2 give [clone 1, the merged option, clone 3].
         */
        @JvmStatic
        fun mergeBundleOptions(
            optionsToMerge: List<*>?,
            optionsToUpdateWith: List<*>?
        ): ArrayList<Any?> {
            val bundleProductOptionsToUpdateData = ArrayList<Any?>()
            if (optionsToUpdateWith != null) {
                for (i in 0 until optionsToUpdateWith.size) {
                    try {
                        // An option that cannot be cloned is skipped, so the result can be shorter
                        // than optionsToUpdateWith.
                        bundleProductOptionsToUpdateData.add(
                            (optionsToUpdateWith[i] as BundleProductOptions).clone() as BundleProductOptions
                        )
                    } catch (ignored: CloneNotSupportedException) {
                    }
                }
            }

            if (optionsToMerge != null) {
                for (j in 0 until optionsToMerge.size) {
                    // Merge entries that are not BundleProductOptions, or whose position matches
                    // no clone, are left out.
                    if (optionsToMerge[j] is BundleProductOptions) {
                        val newlyAddedOption = optionsToMerge[j] as BundleProductOptions
                        for (k in 0 until bundleProductOptionsToUpdateData.size) {
                            val option = bundleProductOptionsToUpdateData[k] as BundleProductOptions
                            if (newlyAddedOption.getPosition() == option.getPosition()) {
                                // The merged option itself is put in, not a clone, so later
                                // changes to it show in the result.
                                bundleProductOptionsToUpdateData.set(k, newlyAddedOption)
                                break
                            }
                        }
                    }
                }
            }
            return bundleProductOptionsToUpdateData
        }
    }

    // Members the menu screen (MenuFragment) and its pages call.

    /** The cart bar's image, total, savings and count: the live data above under the names the screen reads. */
    val bannerImage: LiveData<Event<String>> get() = imageLiveData
    val cartTotal: LiveData<Event<Float>> get() = totalPriceLiveData
    val cartSavings: LiveData<Event<Float>> get() = totalSavedPriceLiveData
    val cartCount: LiveData<Event<Int>> get() = cartQuantityEvents

    /** The order type of the selected address, for a menu with no address saved. */
    val orderSession = common.ProgressiveCouponRepository(AppContainer.getInstance())
    /**
     * When set, it replaces the screen name passed to attach in the Menu Viewed event.
     */
    private var menuScreenName: String? = null

    fun setScreenName(name: String?) {
        menuScreenName = name
    }

    /** The menu screen came up in the activity: its view is logged. */
    fun attach(activity: android.app.Activity?, screen: String) {
        // A null activity logs nothing.
        if (activity == null) return
        val map = HashMap<String, Any?>()
        map["ScreenName"] = menuScreenName ?: screen
        App.analytics.logEvent("Menu Viewed", map)
    }

    /** The categories of fetchCategories, favourites included (null when the fetch failed). */
    fun categoriesLiveData(): LiveData<List<CategoryModel>?> =
        androidx.lifecycle.Transformations.map<CategoryAndTagModel, List<CategoryModel>?>(fetchCategories()) { it?.getCategoryModels() }

    fun handleMenuItemEvent(event: common.MenuItemEvent) {
        // A menu item event is only tracked as an impression.
        trackImpression(event.product)
    }

    /** The category in view and its visible products: the checkout status, then view_item_list. */
    fun updateMenuStatus(categoryName: String, products: List<ProductUiDto>) {
        // Posts the checkout status, then tracks the products, copied into an ArrayList, under the
        // category name.
        updateMenuStatus()
        trackViewItemList(categoryName, ArrayList(products))
    }

    /** The "make it a meal" dialog's title and its option. */
    fun getItemDialogTitle(): String = getMakeItMealHeader() ?: ""

    /**
     * Always a single option: the subheader, or an empty string.
     */
    fun getItemDialogOptions(): List<String> = listOf(getMakeItMealSubheader() ?: "")

    fun onItemDialogShown(product: ProductDbDto) {
        // Tracked with the label MakeItMeal, and only when an A/B test action is stored.
        trackAbTestCustomization("MakeItMeal", product)
    }

    fun trackAddToCart(screen: String, product: ProductDbDto) {
        AnalyticsEvents.sendAddToCartProduct(product, null, common.CurrencyUtils.getCurrency(), 1)
        // The Treasure Data event carries only the product id, under the screen name given.
        TreasureDataManager.logEvent(8, "add_to_cart", screen, hashMapOf<String, Any?>("product_id" to product.getId()))
    }

    /**
     * A menu row's add-to-cart control asked for a quantity: a decrease goes to the cart at once,
     * an increase after the LTO limits pass. The control is told the quantity the cart then holds
     * (the old one when a limit stops it).
     */
    fun changeQuantity(position: Int, product: ProductDbDto, callback: AddToCartView.Callback, screenName: String) {
        // The control's requested quantity and direction become the QuantityChange used by both
        // paths.
        val change = QuantityChange(callback.requestedQuantity, callback.isIncrease)
        // Only a limited-time offer is checked against the LTO limits.
        if (!change.isIncreased() || product.getLimitedOffer() != 1) {
            // Decreases and non-LTO items skip checkLtoLimit and are reported back at once.
            changeQuantity(product, change, null)
            callback.onQuantityUpdated(change.getQuantity())
            return
        }
        // checkLtoLimit runs synchronously, and either callback method updates the control.
        checkLtoLimit(change.getQuantity(), product, object : AddToCartView.CheckLtoLimitCallback {
            override fun onSuccess() {
                changeQuantity(product, change, null)
                callback.onQuantityUpdated(change.getQuantity())
            }

            override fun showErrorDialog(limit: Int, message: String?, placeholder: String?) {
                val text = message.orEmpty()
                // The placeholder is replaced with the limit; for example, a message containing
                // ${ltoItemLimit} with a limit of 2 shows 2 in its place. A null message becomes
                // an empty text.
                ltoLimitMessage.value = Event(if (placeholder == null) text else text.replace(placeholder, limit.toString()))
                // For example, a refused request for 3 reports 2 to the control.
                callback.onQuantityUpdated(change.getQuantity() - 1)
            }
        }, screenName)
    }

    /** The config's message of a limit that refused a limited offer on the menu (its limit filled in), for MenuFragment to show. */
    val ltoLimitMessage = EventLiveData<Event<String>>()

    // a failed marking or unmarking of a favourite, which HomeActivity shows (LiveDataObserver 2)
    @JvmField val favoriteResult = androidx.lifecycle.MutableLiveData<Event<com.torlevex.api.model.base.FailureResponse>>()
}
