package app.common.core.shared.support.util;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTable;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.menu.AvailableDaySlot;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.menu.ProductLinks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.internal.observers.CallbackCompletableObserver;

/**
 * The menu's repository: writes the cart and the products kept for it, and hands the menu screen
 * the app's shared objects (container, also named dependencies and dashboardCoordinator).
 */
public class MenuCoordinator extends Repository {
    public final AppContainer container;
    public final AppContainer dependencies;
    public final AppContainer dashboardCoordinator;
    public final UserRepo userRepo = new UserRepo();
    /** The address or store the user picked on the menu, for the checkout's address request. */
    private Object addressRequest;

    public MenuCoordinator(AppContainer container) {
        this.container = container;
        this.dependencies = container;
        this.dashboardCoordinator = container;
    }

    private DBManager db() {
        return container.dataManager.getDBManager();
    }

    /** Keeps the product's row in step with its cart lines: their total quantity, or no row. */
    public void onCartUpdated(ProductDbDto product, Boolean customized) {
        String key = ActivityHolder.getProductKey(product);
        int total = db().getCartTableDao().getTotalQuantityProduct(key);
        if (total <= 0) {
            db().getProductTableDao().deleteProductListByProductIds(java.util.Collections.singletonList(product.getId()));
            return;
        }
        ProductTable row = new ProductTable();
        row.productId = product.getId();
        row.quantity = total;
        row.product = product;
        row.setCustomization(Boolean.TRUE.equals(customized));
        row.setPrimaryId();
        db().getProductTableDao().insert(row);
    }

    /** Keeps the product's default choices (a detail helper's) as its customization, for its updatedAt. */
    public void saveCustomization(ProductDbDto product, Customization customization, float sellingPrice) {
        CustomizationTable row = new CustomizationTable();
        row.primaryId = ActivityHolder.getProductKey(product);
        row.updatedAt = product.getUpdatedAt();
        row.customization = customization;
        row.sellingPrice = sellingPrice;
        db().getCustomizationTableDao().insert(row);
    }

    /** Adds a cart line of the product with the given customization and quantity. */
    public void addCustomizedProduct(CustomizationTable customization, ProductDbDto product, int quantity) {
        CartTable line = newLine(product, quantity);
        line.customized = true;
        line.customization = customization.getCustomization();
        line.sellingPrice = customization.getSellingPrice();
        db().getCartTableDao().insert(line);
        onCartUpdated(product, Boolean.TRUE);
    }

    /** Adds the product uncustomized, or sets its plain line to the new quantity. */
    public void addProduct(ProductDbDto product, QuantityChange change) {
        List<CartTable> lines = db().getCartTableDao().getCartsByPrimaryId(ActivityHolder.getProductKey(product));
        CartTable plain = null;
        for (CartTable line : lines) {
            if (!line.isCustomization()) plain = line;
        }
        int others = 0;
        for (CartTable line : lines) {
            if (line != plain) others += line.getQuantity();
        }
        if (plain == null) plain = newLine(product, 0);
        plain.setQuantity(change.getQuantity() - others);
        db().getCartTableDao().insert(plain);
        onCartUpdated(product, others > 0);
    }

    /** Lowers the product's lines, the latest first, until they hold the new quantity. */
    public void updateGroupCart(ProductDbDto product, QuantityChange change) {
        run(() -> {
            List<CartTable> lines = db().getCartTableDao().getCartsByPrimaryId(ActivityHolder.getProductKey(product));
            int excess = -change.getQuantity();
            for (CartTable line : lines) excess += line.getQuantity();
            for (int i = lines.size() - 1; i >= 0 && excess > 0; i--) {
                CartTable line = lines.get(i);
                int drop = Math.min(excess, line.getQuantity());
                line.setQuantity(line.getQuantity() - drop);
                excess -= drop;
                if (line.getQuantity() == 0) db().getCartTableDao().deleteLine(line);
                else db().getCartTableDao().insert(line);
            }
            onCartUpdated(product, hasCustomizedLine(lines));
        });
    }

    /** Removes all the product's lines (CartDeleteTask) and its kept row. */
    public void removeProductFromCart(ProductDbDto product) {
        CartDeleteTask task = new CartDeleteTask(this, product);
        run(() -> {
            task.run();
            onCartUpdated(product, Boolean.FALSE);
        });
    }

    /** Whether a customized line of the product is still in the cart. */
    private static boolean hasCustomizedLine(List<CartTable> lines) {
        for (CartTable line : lines) {
            if (line.getQuantity() > 0 && line.isCustomization()) return true;
        }
        return false;
    }

    private static void run(Callback callback) {
        new ChangeTask(callback).subscribeOn(AppSchedulers.background)
                .subscribe(new CallbackCompletableObserver(new ErrorConsumer(1), new NoOpAction()));
    }

    private static CartTable newLine(ProductDbDto product, int quantity) {
        CartTable line = new CartTable();
        line.primaryId = ActivityHolder.getProductKey(product);
        line.productId = product.getId();
        line.name = product.getName();
        line.catId = product.getCatId();
        // The store's menu price when it was merged in, else the special or the original price.
        line.sellingPrice = product.getSellingPrice() > 0 ? product.getSellingPrice()
                : product.getSpecialPrice() > 0 ? product.getSpecialPrice() : product.getOriginalPrice();
        line.originalPrice = Math.max(product.getOriginalPrice(), line.sellingPrice);
        line.limitedOffer = product.getLimitedOffer();
        line.quantity = quantity;
        return line;
    }

    /** Sets the cart line (the product's plain line when none is given) to the new quantity at the given prices. */
    public void updateCartQuantity(float price, float specialPrice, QuantityChange change, CartTable cartTable,
                                   Customization customization, ProductDbDto product) {
        run(() -> {
            CartTable line = cartTable;
            if (line == null) {
                for (CartTable each : db().getCartTableDao().getCartsByPrimaryId(ActivityHolder.getProductKey(product))) {
                    if (!each.isCustomization()) line = each;
                }
            }
            if (line == null) line = newLine(product, 0);
            // No price (the price answer lacked the product): the line keeps the price it has.
            if (price > 0) {
                line.originalPrice = price;
                line.sellingPrice = specialPrice > 0 ? specialPrice : price;
            }
            line.setQuantity(change.getQuantity());
            db().getCartTableDao().insert(line);
            onCartUpdated(product, customization != null
                    || hasCustomizedLine(db().getCartTableDao().getCartsByPrimaryId(ActivityHolder.getProductKey(product))));
        });
    }

    /**
     * Another store's price config kept: the menu's priced products are dropped (its pages fetch them again at it) and
     * each cart line takes its product's price under it (its prices only: a quantity written meanwhile stays).
     */
    public void priceCart(String priceConfig) {
        container.dashboardData.productsMap.clear();
        new com.torlevex.api.repo.DPODAdpRepo(container.dashboardRepoHolder).hitMenuPriceApi(priceConfig, 0)
                .subscribeOn(AppSchedulers.background).subscribe(prices -> {
                    for (CartTable line : db().getCartTableDao().getCarts()) {
                        for (com.torlevex.api.model.dpod.MenuPriceModel price : prices.getData()) {
                            if (price.getItemId() != line.getProductId()) continue;
                            db().getCartTableDao().updatePrice(line.getProductId(), (float) price.getPrice());
                        }
                    }
                }, new ErrorConsumer(1));
    }

    /** A quantity of 0: the product leaves the cart. */
    public void removeCartMap(ProductDbDto product) {
        removeProductFromCart(product);
    }

    /** Adds quantity of the product with the customization the product page made. */
    public void addToCartWithCustomization(float quantity, ProductDbDto product, QuantityChange change, CustomizationTable customization,
                                           HashMap<String, ProductLinks> productLinks, int source, float extraPrice, int position) {
        run(() -> addCustomizedProduct(customization, product, (int) quantity));
    }

    public static String getTrackingName(ProductDbDto product) {
        return product == null ? null : product.getId() + "_" + product.getName();
    }

    /** The service modes a product is limited to (empty when it has none). */
    public static List<String> getServiceMode(List<String> services) {
        return services == null ? new ArrayList<>() : services;
    }

    /** The menu keys as the favourites price call takes them: comma-separated. */
    public static String geneartePriceConfigParam(List<String> keys) {
        return String.join(",", keys);
    }

    /** True when any of the products is sold by a unit of measure (its type "uom"). */
    public boolean checkForUomType(List<ProductUiDto> products) {
        for (ProductUiDto product : products) {
            if (product != null && "uom".equalsIgnoreCase(product.getProductDbDto().getTypeId())) return true;
        }
        return false;
    }

    /** True when now lies in today's slot ("HH:mm-HH:mm", Monday first) of the product. */
    public boolean findAvailability(AvailableDaySlot slot) {
        Calendar now = Calendar.getInstance();
        int day = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        if (slot.getDaySlots().size() <= day) return false;
        String[] range = slot.getDaySlots().get(day).split("-");
        String time = String.format(java.util.Locale.ROOT, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        return range.length == 2 && time.compareTo(range[0]) >= 0 && time.compareTo(range[1]) < 0;
    }

    /** Products that the menu shows only inside other products, by id; the menu keeps none apart. */
    public Map<Integer, Integer> getCatalogueRefs() {
        return Collections.emptyMap();
    }

    /** The store's menu config that the last config call saved, or null. */
    public PriceConfigModel getPriceConfig() {
        return new Gson().fromJson(container.preferences.getPreferences().getString("price_config", null), PriceConfigModel.class);
    }

    /** The API's order type for the saved address: DELIVERY for delivery addresses, else PICKUP. */
    public String getOrderMode(SavedAddress address) {
        int type = address == null ? 0 : address.getDeliveryType();
        if (type == 0) return "DELIVERY".equals(ServiceModeHelper.getServiceMode()) ? "DELIVERY" : "PICKUP";
        return type == 2 || type == 3 ? "DELIVERY" : "PICKUP";
    }

    public String getStoreCode() {
        SavedAddress address = container.preferences.getSavedAddress();
        if (address != null && address.getStore() != null) return String.valueOf(address.getStore().getStoreId());
        if (address != null && address.getAddress() != null) return String.valueOf(address.getAddress().getStoreId());
        return "0";
    }

    public String getLanguage() {
        return PrefManager.getLanguage();
    }

    public String getCountry() {
        return PrefManager.getCountry();
    }

    public boolean isLoggedIn() {
        return container.preferences.isLoggedIn();
    }

    public LiveData<List<Address>> getAddressList() {
        return db().getAddressDao().getAddressList();
    }

    public void setAddress(Address address) {
        addressRequest = address;
    }

    public void setStore(Store store) {
        addressRequest = store;
    }

    public Object getAddressRequestModel() {
        return addressRequest;
    }

    /** After logout: the menu's data in memory is dropped. */
    public void finishCoordinator() {
        container.dashboardData.productsMap.clear();
        container.dashboardData.productIdLiveData.setValue(null);
        container.dashboardData.cartTablesLiveData.setValue(null);
    }
}
