package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.dpod.MenuPriceModel;

import java.util.List;

/** Puts the store's menu prices on the products. */
public final class MenuProductHelper {
    private static final MenuProductHelper INSTANCE = new MenuProductHelper();

    public static MenuProductHelper getInstance() {
        return INSTANCE;
    }

    /** A product whose id has a price gets it as its selling and final price. */
    public static void mergeMenuPriceProducts(ProductDbDto product, List<MenuPriceModel> prices) {
        for (MenuPriceModel price : prices) {
            if (price.getItemId() == product.getId()) {
                product.setSellingPrice((float) price.getPrice());
                product.setFinalPrice((float) price.getPrice());
            }
        }
    }
}
